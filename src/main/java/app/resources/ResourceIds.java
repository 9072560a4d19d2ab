/*
 * Holds fixed integer data for the rest of the program: a long run of named int constants followed
 * by int arrays, with no methods and no state that changes at run time. The class Javadoc calls
 * the ints attribute index constants, so each one is meant to be read as a position into one of
 * the arrays declared afterwards, and the arrays as the lists those positions select from. Nothing
 * in the class ties a given constant to a given array, so that pairing exists only in the code
 * that reads them. Because every member is static, callers reach them through the class name and
 * never need an instance.
 */
package app.resources;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public final class ResourceIds {

	/**
	 * Being private, this is the only constructor, so no code outside the class can create an
	 * instance; with final on the class, the type stays a holder of static members only.
	 */
	private ResourceIds() {
	}

	/**
	 * These ints are compile-time constants, so javac copies their values into every class that
	 * reads them; changing a value here has no effect on already compiled callers until they are
	 * rebuilt. Many names share a value (resIdConst003, resIdConst009 and resIdConst064 are all
	 * 1), so a value alone does not tell which name a caller used.
	 */
	public static final int resIdConst001 = 26;
	public static final int resIdConst002 = 17;
	public static final int resIdConst003 = 1;
	public static final int resIdConst004 = 2;
	public static final int resIdConst005 = 19;
	public static final int resIdConst006 = 10;
	public static final int resIdConst007 = 6;
	public static final int resIdConst008 = 3;
	public static final int resIdConst009 = 1;
	public static final int resIdConst010 = 8;
	public static final int resIdConst011 = 15;
	public static final int resIdConst012 = 3;
	public static final int resIdConst013 = 2;
	public static final int resIdConst014 = 2;
	/**
	 * Used as a position, 125 is past the end of every array below except styleableIndexes13,
	 * which has 132 entries and so accepts positions 0 through 131; against any other array it
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int resIdConst015 = 125;
	public static final int resIdConst016 = 2;
	public static final int resIdConst017 = 17;
	public static final int resIdConst018 = 0;
	public static final int resIdConst019 = 120;
	public static final int resIdConst020 = 10;
	public static final int resIdConst021 = 5;
	/**
	 * 29 is the top valid position of styleableIndexes31, which has 30 entries, and one past the
	 * end of styleableIndexes01, which has 29, so among the arrays here only styleableIndexes31
	 * and styleableIndexes13 can take it.
	 */
	public static final int resIdConst022 = 29;
	public static final int resIdConst023 = 4;
	/**
	 * 0 is the only position in range for the one-element arrays such as styleableIndexes02, while
	 * no position, 0 included, is in range for the empty styleableIndexes04 and
	 * styleableIndexes08.
	 */
	public static final int resIdConst024 = 0;
	public static final int resIdConst025 = 2;
	public static final int resIdConst026 = 10;
	public static final int resIdConst027 = 0;
	public static final int resIdConst028 = 0;
	public static final int resIdConst029 = 13;
	public static final int resIdConst030 = 0;
	public static final int resIdConst031 = 1;
	public static final int resIdConst032 = 3;
	public static final int resIdConst033 = 18;
	public static final int resIdConst034 = 3;
	public static final int resIdConst035 = 6;
	public static final int resIdConst036 = 5;
	public static final int resIdConst037 = 8;
	public static final int resIdConst038 = 9;
	public static final int resIdConst039 = 4;
	public static final int resIdConst040 = 0;
	public static final int resIdConst041 = 19;
	public static final int resIdConst042 = 11;
	public static final int resIdConst043 = 5;
	public static final int resIdConst044 = 10;
	public static final int resIdConst045 = 0;
	public static final int resIdConst046 = 28;
	public static final int resIdConst047 = 2;
	public static final int resIdConst048 = 7;
	public static final int resIdConst049 = 8;
	public static final int resIdConst050 = 16;
	public static final int resIdConst051 = 3;
	public static final int resIdConst052 = 4;
	public static final int resIdConst053 = 11;
	public static final int resIdConst054 = 2;
	public static final int resIdConst055 = 14;
	public static final int resIdConst056 = 12;
	public static final int resIdConst057 = 0;
	public static final int resIdConst058 = 4;
	public static final int resIdConst059 = 9;
	public static final int resIdConst060 = 0;
	/**
	 * 126 is the largest value in this list, and it still falls inside styleableIndexes13, whose
	 * highest position is 131.
	 */
	public static final int resIdConst061 = 126;
	public static final int resIdConst062 = 11;
	public static final int resIdConst063 = 121;
	public static final int resIdConst064 = 1;
	public static final int resIdConst065 = 17;
	public static final int resIdConst066 = 1;
	public static final int resIdConst067 = 2;
	public static final int resIdConst068 = 2;
	public static final int resIdConst069 = 3;
	public static final int resIdConst070 = 12;
	public static final int resIdConst071 = 28;
	public static final int resIdConst072 = 4;
	public static final int resIdConst073 = 21;
	public static final int resIdConst074 = 6;
	public static final int resIdConst075 = 0;
	public static final int resIdConst076 = 7;
	public static final int resIdConst077 = 13;
	public static final int resIdConst078 = 2;
	public static final int resIdConst079 = 5;
	public static final int resIdConst080 = 26;
	public static final int resIdConst081 = 116;
	public static final int resIdConst082 = 3;
	public static final int resIdConst083 = 1;
	public static final int resIdConst084 = 22;
	public static final int resIdConst085 = 14;
	public static final int resIdConst086 = 22;
	public static final int resIdConst087 = 0;
	public static final int resIdConst088 = 3;
	public static final int resIdConst089 = 1;
	public static final int resIdConst090 = 2;
	public static final int resIdConst091 = 24;
	public static final int resIdConst092 = 3;
	public static final int resIdConst093 = 5;
	public static final int resIdConst094 = 7;
	public static final int resIdConst095 = 20;
	public static final int resIdConst096 = 4;
	public static final int resIdConst097 = 0;
	public static final int resIdConst098 = 2;
	public static final int resIdConst099 = 5;
	public static final int resIdConst100 = 11;
	public static final int resIdConst101 = 27;
	public static final int resIdConst102 = 3;
	public static final int resIdConst103 = 0;
	public static final int resIdConst104 = 3;
	public static final int resIdConst105 = 0;
	public static final int resIdConst106 = 1;
	public static final int resIdConst107 = 15;
	public static final int resIdConst108 = 7;
	public static final int resIdConst109 = 14;
	public static final int resIdConst110 = 2;
	public static final int resIdConst111 = 1;
	public static final int resIdConst112 = 1;
	public static final int resIdConst113 = 1;
	public static final int resIdConst114 = 4;
	public static final int resIdConst115 = 1;
	public static final int resIdConst116 = 3;
	public static final int resIdConst117 = 5;
	public static final int resIdConst118 = 2;
	public static final int resIdConst119 = 16;
	/**
	 * 86, like the other values above 29 in this list, fits only styleableIndexes13; the next
	 * longest array, styleableIndexes31, has 30 entries, so 29 is the highest position it accepts.
	 */
	public static final int resIdConst120 = 86;
	public static final int resIdConst121 = 2;
	public static final int resIdConst122 = 4;
	public static final int resIdConst123 = 5;
	public static final int resIdConst124 = 2;
	public static final int resIdConst125 = 118;
	public static final int resIdConst126 = 8;
	public static final int resIdConst127 = 119;
	public static final int resIdConst128 = 12;
	public static final int resIdConst129 = 9;
	public static final int resIdConst130 = 23;
	public static final int resIdConst131 = 1;
	public static final int resIdConst132 = 123;
	public static final int resIdConst133 = 3;
	public static final int resIdConst134 = 124;
	public static final int resIdConst135 = 20;
	public static final int resIdConst136 = 5;
	public static final int resIdConst137 = 16;
	public static final int resIdConst138 = 19;
	public static final int resIdConst139 = 14;
	public static final int resIdConst140 = 13;
	public static final int resIdConst141 = 0;
	public static final int resIdConst142 = 18;
	public static final int resIdConst143 = 20;
	public static final int resIdConst144 = 0;
	public static final int resIdConst145 = 1;
	public static final int resIdConst146 = 6;
	public static final int resIdConst147 = 6;
	public static final int resIdConst148 = 27;
	public static final int resIdConst149 = 15;
	public static final int resIdConst150 = 117;
	public static final int resIdConst151 = 0;
	public static final int resIdConst152 = 21;
	public static final int resIdConst153 = 9;
	public static final int resIdConst154 = 2;
	public static final int resIdConst155 = 7;
	public static final int resIdConst156 = 0;
	public static final int resIdConst157 = 10;
	public static final int resIdConst158 = 7;
	public static final int resIdConst159 = 0;
	public static final int resIdConst160 = 0;
	public static final int resIdConst161 = 0;
	public static final int resIdConst162 = 1;
	public static final int resIdConst163 = 3;
	public static final int resIdConst164 = 0;
	public static final int resIdConst165 = 8;
	public static final int resIdConst166 = 3;
	public static final int resIdConst167 = 1;
	public static final int resIdConst168 = 4;
	public static final int resIdConst169 = 1;
	public static final int resIdConst170 = 5;
	public static final int resIdConst171 = 12;
	public static final int resIdConst172 = 13;
	public static final int resIdConst173 = 13;
	public static final int resIdConst174 = 8;
	public static final int resIdConst175 = 11;
	public static final int resIdConst176 = 0;
	public static final int resIdConst177 = 25;
	public static final int resIdConst178 = 15;
	public static final int resIdConst179 = 12;
	public static final int resIdConst180 = 13;
	public static final int resIdConst181 = 2;
	public static final int resIdConst182 = 1;
	public static final int resIdConst183 = 18;
	public static final int resIdConst184 = 1;
	public static final int resIdConst185 = 22;
	public static final int resIdConst186 = 25;
	public static final int resIdConst187 = 5;
	public static final int resIdConst188 = 6;
	public static final int resIdConst189 = 10;
	public static final int resIdConst190 = 2;
	public static final int resIdConst191 = 14;
	public static final int resIdConst192 = 1;
	public static final int resIdConst193 = 6;
	public static final int resIdConst194 = 15;
	public static final int resIdConst195 = 7;
	public static final int resIdConst196 = 4;
	public static final int resIdConst197 = 3;
	public static final int resIdConst198 = 122;
	public static final int resIdConst199 = 4;
	public static final int resIdConst200 = 0;
	public static final int resIdConst201 = 14;
	public static final int resIdConst202 = 12;
	public static final int resIdConst203 = 15;
	public static final int resIdConst204 = 4;
	public static final int resIdConst205 = 9;
	public static final int resIdConst206 = 7;

	/**
	 * Values here run in ascending order, as they do in each array in this class. A position
	 * constant selects an element by its place, so inserting or removing a value shifts every
	 * later element and changes what any constant pointing past it picks out. final fixes only the
	 * array reference: elements can still be assigned by code that can see the field, and because
	 * there is one shared array, such a write is seen by every other reader.
	 */
	public static final int[] styleableIndexes01 = {
		2130968643, 2130968650, 2130968651, 2130968849, 2130968850,
		2130968851, 2130968852, 2130968853, 2130968854, 2130968892,
		2130968909, 2130968910, 2130968951, 2130969055, 2130969062,
		2130969068, 2130969069, 2130969073, 2130969092, 2130969113,
		2130969235, 2130969355, 2130969403, 2130969410, 2130969411,
		2130969512, 2130969516, 2130969642, 2130969655
	};

	/**
	 * One element, so only position 0 is in range; styleableIndexes19 also starts with 16842931,
	 * which shows that one value can appear in several arrays.
	 */
	public static final int[] styleableIndexes02 = {16842931};
	public static final int[] styleableIndexes03 = {16843071};
	/**
	 * Length 0, so any indexed read throws ArrayIndexOutOfBoundsException, while a loop over the
	 * array runs zero times.
	 */
	public static final int[] styleableIndexes04 = {};

	/**
	 * Shares its first two values with styleableIndexes01, but later positions differ: 2130969055
	 * sits at position 3 here and at position 13 in styleableIndexes01, so one constant cannot
	 * select the same value in both arrays.
	 */
	public static final int[] styleableIndexes05 = {2130968643, 2130968650, 2130968786, 2130969055, 2130969516, 2130969655};
	public static final int[] styleableIndexes06 = {2130968973, 2130969098};
	public static final int[] styleableIndexes07 = {
		16842994, 2130968704, 2130968705, 2130969224,
		2130969225, 2130969351, 2130969465, 2130969469
	};

	/**
	 * Empty like styleableIndexes04, yet the two are separate array objects, so comparing them
	 * with == gives false even though their contents match.
	 */
	public static final int[] styleableIndexes08 = {};
	public static final int[] styleableIndexes09 = {16843033, 2130969487, 2130969640, 2130969641};
	public static final int[] styleableIndexes10 = {16843074, 2130969636, 2130969637, 2130969638};
	/**
	 * styleableIndexes11 and styleableIndexes12 both hold 16842804 at position 0, so position 0
	 * gives the same value in either array, while their remaining positions hold different values.
	 */
	public static final int[] styleableIndexes11 = {
		16842804, 16843117, 16843118,
		16843119, 16843120, 16843666, 16843667
	};

	public static final int[] styleableIndexes12 = {
		16842804, 2130968637, 2130968638, 2130968639,
		2130968640, 2130968641, 2130968922, 2130968923, 2130968924,
		2130968925, 2130968927, 2130968928, 2130968929, 2130968930,
		2130968955, 2130969003, 2130969034, 2130969043, 2130969139,
		2130969217, 2130969557, 2130969612
	};

	/**
	 * The longest array, with 132 entries: two small values at positions 0 and 1, then 130 larger
	 * ones in ascending order, so valid positions run from 0 to 131. Every constant above 29 can
	 * only be used with this array.
	 */
	public static final int[] styleableIndexes13 = {
		16842839, 16842926, 2130968578, 2130968579,
		2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
		2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
		2130968590, 2130968592, 2130968593, 2130968594, 2130968595,
		2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
		2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
		2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
		2130968614, 2130968618, 2130968619, 2130968620, 2130968621,
		2130968636, 2130968679, 2130968697, 2130968698, 2130968699,
		2130968700, 2130968701, 2130968707, 2130968708, 2130968734,
		2130968744, 2130968799, 2130968800, 2130968801, 2130968803,
		2130968804, 2130968805, 2130968806, 2130968823, 2130968825,
		2130968836, 2130968864, 2130968906, 2130968907, 2130968908,
		2130968912, 2130968917, 2130968934, 2130968935, 2130968938,
		2130968939, 2130968940, 2130969068, 2130969086, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969226, 2130969227,
		2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
		2130969233, 2130969234, 2130969380, 2130969381, 2130969382,
		2130969402, 2130969404, 2130969418, 2130969420, 2130969421,
		2130969422, 2130969445, 2130969446, 2130969447, 2130969448,
		2130969479, 2130969480, 2130969523, 2130969580, 2130969582,
		2130969583, 2130969584, 2130969586, 2130969587, 2130969588,
		2130969589, 2130969600, 2130969601, 2130969657, 2130969658,
		2130969660, 2130969661, 2130969693, 2130969707, 2130969708,
		2130969709, 2130969710, 2130969711, 2130969712, 2130969713,
		2130969714, 2130969715, 2130969716
	};

	/**
	 * One element, like styleableIndexes02, styleableIndexes03 and styleableIndexes25, so any
	 * constant of 1 or more is out of range here.
	 */
	public static final int[] styleableIndexes14 = {2130968622};
	public static final int[] styleableIndexes15 = {16843016, 2130968731, 2130968732, 2130968733};
	public static final int[] styleableIndexes16 = {16843015, 2130968702, 2130968709, 2130968710};
	public static final int[] styleableIndexes17 = {
		2130968632, 2130968633, 2130968660, 2130968798,
		2130968926, 2130969048, 2130969478, 2130969624
	};

	public static final int[] styleableIndexes18 = {
		16842927, 16842948, 16843046, 16843047,
		16843048, 2130968910, 2130968915, 2130969307, 2130969461
	};

	public static final int[] styleableIndexes19 = {
		16842931, 16842996, 16842997, 16843137
	};

	public static final int[] styleableIndexes20 = {16843436, 16843437};
	public static final int[] styleableIndexes21 = {
		16842766, 16842960, 16843156,
		16843230, 16843231, 16843232
	};

	/**
	 * 23 entries, so positions 0 through 22 are valid. It holds five of styleableIndexes21's six
	 * values but not 16843232, and because other values sit between them, their positions do not
	 * match those in styleableIndexes21.
	 */
	public static final int[] styleableIndexes22 = {
		16842754, 16842766, 16842960,
		16843014, 16843156, 16843230,
		16843231, 16843233, 16843234,
		16843235, 16843236, 16843237,
		16843375, 2130968591, 2130968611, 2130968613,
		2130968624, 2130968848, 2130969079, 2130969080,
		2130969362, 2130969459, 2130969663
	};

	/**
	 * Its first value, 16842926, is also at position 1 of styleableIndexes13, so a constant that
	 * picks it here (0) differs from the one needed there.
	 */
	public static final int[] styleableIndexes23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969408, 2130969506};
	public static final int[] styleableIndexes24 = {16843126, 16843465, 2130969370};
	public static final int[] styleableIndexes25 = {2130969495};
	public static final int[] styleableIndexes26 = {2130969372, 2130969378};
	public static final int[] styleableIndexes27 = {16842970, 16843039, 16843296, 16843364, 2130968779, 2130968839, 2130968901, 2130969050, 2130969081, 2130969141, 2130969415, 2130969416, 2130969443, 2130969444, 2130969511, 2130969520, 2130969699};
	public static final int[] styleableIndexes28 = {16842930, 16843126, 16843131, 16843362, 2130969403};
	public static final int[] styleableIndexes29 = {16843044, 16843045, 16843074, 2130969464, 2130969481, 2130969521, 2130969522, 2130969524, 2130969630, 2130969631, 2130969632, 2130969668, 2130969675, 2130969676};
	/**
	 * The last four values (positions 12 to 15) also occur in styleableIndexes12, at positions 16,
	 * 17, 20 and 21, because 2130969139 and 2130969217 sit between them there; a constant fitted
	 * to one array does not carry over to the other.
	 */
	public static final int[] styleableIndexes30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969034, 2130969043, 2130969557, 2130969612};
	/**
	 * 30 entries, so 29 is the highest valid position. The run 2130968849 to 2130968854 sits at
	 * positions 5 to 10 here but at 3 to 8 in styleableIndexes01, so an offset of two separates
	 * the two arrays for these values.
	 */
	public static final int[] styleableIndexes31 = {16842927, 16843072, 2130968703, 2130968787, 2130968788, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130969235, 2130969237, 2130969300, 2130969308, 2130969352, 2130969353, 2130969403, 2130969512, 2130969514, 2130969515, 2130969642, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969653, 2130969654};
	public static final int[] styleableIndexes32 = {16842752, 16842970, 2130969374, 2130969377, 2130969622};
	public static final int[] styleableIndexes33 = {16842964, 2130968652, 2130968653};
	/**
	 * 16842994 is at position 1 here and at position 0 of styleableIndexes07, so the same value
	 * needs a different constant in each array.
	 */
	public static final int[] styleableIndexes34 = {16842960, 16842994, 16842995};

}
