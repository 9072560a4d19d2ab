/*
 * Holds read-only lookup data in two forms: 283 int constants whose values run from 0 to 66, and
 * 135 int arrays of attribute ids. The class does nothing itself. Callers read an array and, as
 * the class comment says, use a constant as a position inside an array. A constant is therefore
 * only valid against an array longer than its value, and nothing here ties a constant to one
 * array. Every array with two or more entries rises strictly. STYLEABLE_004 is empty. The arrays
 * are the only shared state: any code can read them through the static fields. No instance of the
 * class can be made.
 */
package app.res;

/** Attribute index constants and styleable attribute id arrays. */
public final class ResourceIds {
  /**
   * Each ATTR constant is a compile-time constant, so javac copies its value into every class that
   * reads it. A changed value here does not reach callers that are already compiled until they are
   * recompiled too. Values repeat often. Two constants with equal values each pick the same
   * position in whatever array they are applied to, but that alone does not make them
   * interchangeable.
   */
  public static final int ATTR_001 = 0;
  /**
   * As a position, 39 needs an array of at least 40 entries. Only seven arrays below are that
   * long: STYLEABLE_018, STYLEABLE_026, STYLEABLE_035, STYLEABLE_036, STYLEABLE_038, STYLEABLE_063
   * and STYLEABLE_125. Read against STYLEABLE_001, which holds 29 entries, position 39 throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int ATTR_002 = 39;
  public static final int ATTR_003 = 9;
  public static final int ATTR_004 = 1;
  public static final int ATTR_005 = 12;
  public static final int ATTR_006 = 1;
  public static final int ATTR_007 = 3;
  public static final int ATTR_008 = 27;
  /**
   * Position 16 is the last one in STYLEABLE_046 and STYLEABLE_108, which hold 17 entries each. It
   * is one past the end of the 16-entry STYLEABLE_123.
   */
  public static final int ATTR_009 = 16;
  public static final int ATTR_010 = 10;
  public static final int ATTR_011 = 6;
  public static final int ATTR_012 = 15;
  public static final int ATTR_013 = 3;
  public static final int ATTR_014 = 6;
  public static final int ATTR_015 = 1;
  public static final int ATTR_016 = 16;
  public static final int ATTR_017 = 7;
  public static final int ATTR_018 = 31;
  public static final int ATTR_019 = 3;
  public static final int ATTR_020 = 9;
  public static final int ATTR_021 = 11;
  public static final int ATTR_022 = 22;
  public static final int ATTR_023 = 33;
  /**
   * 66 is the largest value among these constants, so it sets the greatest array length any of
   * them can require: position 66 is the 67th entry. Only six arrays reach that length:
   * STYLEABLE_018, STYLEABLE_035, STYLEABLE_036, STYLEABLE_038, STYLEABLE_063 and STYLEABLE_125.
   * Applied to any other array, this value throws.
   */
  public static final int ATTR_024 = 66;
  public static final int ATTR_025 = 5;
  /**
   * This constant and the next both equal 26. Because both are compile-time constants, a switch on
   * an int that listed both as case labels would not compile, since duplicate case labels are
   * rejected.
   */
  public static final int ATTR_026 = 26;
  public static final int ATTR_027 = 26;
  /**
   * Worked bound for 19: STYLEABLE_058 has 19 entries, so 19 is one past its end there.
   * STYLEABLE_059, with 21 entries, accepts it.
   */
  public static final int ATTR_028 = 19;
  public static final int ATTR_029 = 3;
  /**
   * 41 is the last position of STYLEABLE_026, where it holds 2130969617. With 42 entries, that is
   * the shortest array that can take this value.
   */
  public static final int ATTR_030 = 41;
  public static final int ATTR_031 = 0;
  public static final int ATTR_032 = 19;
  public static final int ATTR_033 = 6;
  public static final int ATTR_034 = 1;
  /**
   * 55 is the 56th position, which only the six arrays with 67 or more entries can supply.
   */
  public static final int ATTR_035 = 55;
  public static final int ATTR_036 = 17;
  public static final int ATTR_037 = 3;
  public static final int ATTR_038 = 9;
  public static final int ATTR_039 = 2;
  public static final int ATTR_040 = 2;
  public static final int ATTR_041 = 62;
  public static final int ATTR_042 = 10;
  public static final int ATTR_043 = 16;
  public static final int ATTR_044 = 8;
  public static final int ATTR_045 = 1;
  public static final int ATTR_046 = 16;
  public static final int ATTR_047 = 2;
  public static final int ATTR_048 = 24;
  public static final int ATTR_049 = 6;
  /**
   * Position 0 is the first entry of any non-empty array, so a constant of 0 works with 134 of the
   * 135 arrays. STYLEABLE_004 is empty and throws even at position 0.
   */
  public static final int ATTR_050 = 0;
  public static final int ATTR_051 = 8;
  public static final int ATTR_052 = 6;
  public static final int ATTR_053 = 1;
  public static final int ATTR_054 = 5;
  /**
   * 5 equals the length of the five-entry arrays, such as STYLEABLE_033, STYLEABLE_083 and
   * STYLEABLE_131. Their last position is 4, so 5 falls one past their end.
   */
  public static final int ATTR_055 = 5;
  public static final int ATTR_056 = 18;
  public static final int ATTR_057 = 12;
  public static final int ATTR_058 = 2;
  public static final int ATTR_059 = 9;
  public static final int ATTR_060 = 17;
  public static final int ATTR_061 = 18;
  public static final int ATTR_062 = 20;
  public static final int ATTR_063 = 2;
  public static final int ATTR_064 = 8;
  public static final int ATTR_065 = 2;
  public static final int ATTR_066 = 0;
  public static final int ATTR_067 = 52;
  public static final int ATTR_068 = 14;
  public static final int ATTR_069 = 54;
  public static final int ATTR_070 = 8;
  public static final int ATTR_071 = 0;
  public static final int ATTR_072 = 7;
  public static final int ATTR_073 = 7;
  public static final int ATTR_074 = 19;
  public static final int ATTR_075 = 8;
  public static final int ATTR_076 = 32;
  public static final int ATTR_077 = 21;
  public static final int ATTR_078 = 1;
  public static final int ATTR_079 = 27;
  public static final int ATTR_080 = 1;
  public static final int ATTR_081 = 4;
  public static final int ATTR_082 = 14;
  public static final int ATTR_083 = 33;
  /**
   * STYLEABLE_062 and STYLEABLE_075 hold 13 entries each and stop at position 12, so 13 is past
   * their end. It is valid in the 14-entry STYLEABLE_056, where it selects the final value,
   * 2130969700.
   */
  public static final int ATTR_084 = 13;
  public static final int ATTR_085 = 3;
  public static final int ATTR_086 = 22;
  public static final int ATTR_087 = 6;
  public static final int ATTR_088 = 7;
  public static final int ATTR_089 = 4;
  public static final int ATTR_090 = 2;
  public static final int ATTR_091 = 2;
  public static final int ATTR_092 = 38;
  public static final int ATTR_093 = 23;
  public static final int ATTR_094 = 4;
  public static final int ATTR_095 = 2;
  public static final int ATTR_096 = 1;
  public static final int ATTR_097 = 3;
  public static final int ATTR_098 = 1;
  public static final int ATTR_099 = 0;
  public static final int ATTR_100 = 1;
  public static final int ATTR_101 = 65;
  public static final int ATTR_102 = 5;
  public static final int ATTR_103 = 10;
  public static final int ATTR_104 = 7;
  public static final int ATTR_105 = 4;
  public static final int ATTR_106 = 2;
  public static final int ATTR_107 = 2;
  public static final int ATTR_108 = 0;
  public static final int ATTR_109 = 14;
  public static final int ATTR_110 = 3;
  public static final int ATTR_111 = 5;
  /**
   * STYLEABLE_017, STYLEABLE_023 and STYLEABLE_111 hold 22 entries each, positions 0 to 21, so 22
   * falls just outside them. STYLEABLE_031 and STYLEABLE_085 hold 23 entries and end exactly at
   * 22.
   */
  public static final int ATTR_112 = 22;
  public static final int ATTR_113 = 3;
  public static final int ATTR_114 = 2;
  public static final int ATTR_115 = 2;
  public static final int ATTR_116 = 1;
  /**
   * STYLEABLE_127 has exactly 30 entries, so position 30 falls one past its end. Only seven longer
   * arrays can take this value.
   */
  public static final int ATTR_117 = 30;
  public static final int ATTR_118 = 13;
  public static final int ATTR_119 = 3;
  public static final int ATTR_120 = 3;
  public static final int ATTR_121 = 1;
  public static final int ATTR_122 = 7;
  public static final int ATTR_123 = 0;
  public static final int ATTR_124 = 4;
  public static final int ATTR_125 = 2;
  public static final int ATTR_126 = 6;
  public static final int ATTR_127 = 4;
  /**
   * 40 is the 41st position. In STYLEABLE_026, the shortest array long enough, it selects
   * 2130969602, one entry before that array's last.
   */
  public static final int ATTR_128 = 40;
  public static final int ATTR_129 = 5;
  public static final int ATTR_130 = 6;
  public static final int ATTR_131 = 5;
  public static final int ATTR_132 = 9;
  public static final int ATTR_133 = 46;
  public static final int ATTR_134 = 32;
  public static final int ATTR_135 = 0;
  public static final int ATTR_136 = 11;
  public static final int ATTR_137 = 12;
  public static final int ATTR_138 = 0;
  public static final int ATTR_139 = 9;
  public static final int ATTR_140 = 10;
  public static final int ATTR_141 = 4;
  public static final int ATTR_142 = 4;
  public static final int ATTR_143 = 13;
  public static final int ATTR_144 = 41;
  public static final int ATTR_145 = 0;
  public static final int ATTR_146 = 0;
  public static final int ATTR_147 = 1;
  public static final int ATTR_148 = 11;
  public static final int ATTR_149 = 17;
  public static final int ATTR_150 = 6;
  public static final int ATTR_151 = 19;
  public static final int ATTR_152 = 1;
  public static final int ATTR_153 = 2;
  public static final int ATTR_154 = 10;
  public static final int ATTR_155 = 10;
  public static final int ATTR_156 = 18;
  public static final int ATTR_157 = 2;
  public static final int ATTR_158 = 14;
  public static final int ATTR_159 = 39;
  public static final int ATTR_160 = 20;
  public static final int ATTR_161 = 1;
  public static final int ATTR_162 = 0;
  public static final int ATTR_163 = 14;
  public static final int ATTR_164 = 11;
  public static final int ATTR_165 = 7;
  public static final int ATTR_166 = 2;
  public static final int ATTR_167 = 7;
  public static final int ATTR_168 = 21;
  public static final int ATTR_169 = 1;
  public static final int ATTR_170 = 49;
  public static final int ATTR_171 = 1;
  public static final int ATTR_172 = 2;
  public static final int ATTR_173 = 0;
  public static final int ATTR_174 = 45;
  public static final int ATTR_175 = 59;
  public static final int ATTR_176 = 0;
  public static final int ATTR_177 = 12;
  public static final int ATTR_178 = 64;
  public static final int ATTR_179 = 61;
  public static final int ATTR_180 = 24;
  public static final int ATTR_181 = 8;
  public static final int ATTR_182 = 25;
  public static final int ATTR_183 = 3;
  public static final int ATTR_184 = 8;
  public static final int ATTR_185 = 31;
  public static final int ATTR_186 = 21;
  public static final int ATTR_187 = 5;
  public static final int ATTR_188 = 29;
  public static final int ATTR_189 = 20;
  public static final int ATTR_190 = 2;
  /**
   * STYLEABLE_058 and STYLEABLE_098 both hold 19 entries and end at position 18. There, 18 selects
   * 2130969681 in the first and 2130969667 in the second.
   */
  public static final int ATTR_191 = 18;
  public static final int ATTR_192 = 30;
  public static final int ATTR_193 = 1;
  public static final int ATTR_194 = 14;
  public static final int ATTR_195 = 25;
  public static final int ATTR_196 = 17;
  public static final int ATTR_197 = 51;
  public static final int ATTR_198 = 0;
  public static final int ATTR_199 = 40;
  public static final int ATTR_200 = 2;
  public static final int ATTR_201 = 36;
  public static final int ATTR_202 = 1;
  public static final int ATTR_203 = 6;
  public static final int ATTR_204 = 7;
  public static final int ATTR_205 = 2;
  public static final int ATTR_206 = 1;
  public static final int ATTR_207 = 1;
  public static final int ATTR_208 = 15;
  public static final int ATTR_209 = 34;
  public static final int ATTR_210 = 9;
  public static final int ATTR_211 = 23;
  public static final int ATTR_212 = 8;
  public static final int ATTR_213 = 6;
  public static final int ATTR_214 = 9;
  public static final int ATTR_215 = 0;
  public static final int ATTR_216 = 0;
  /**
   * STYLEABLE_059 and STYLEABLE_061 hold 21 entries each, so 20 is the final position of both.
   */
  public static final int ATTR_217 = 20;
  public static final int ATTR_218 = 34;
  public static final int ATTR_219 = 1;
  public static final int ATTR_220 = 44;
  public static final int ATTR_221 = 1;
  public static final int ATTR_222 = 60;
  public static final int ATTR_223 = 0;
  public static final int ATTR_224 = 1;
  public static final int ATTR_225 = 37;
  public static final int ATTR_226 = 56;
  public static final int ATTR_227 = 0;
  public static final int ATTR_228 = 0;
  public static final int ATTR_229 = 2;
  public static final int ATTR_230 = 36;
  public static final int ATTR_231 = 15;
  public static final int ATTR_232 = 42;
  public static final int ATTR_233 = 53;
  public static final int ATTR_234 = 8;
  public static final int ATTR_235 = 11;
  public static final int ATTR_236 = 63;
  public static final int ATTR_237 = 13;
  public static final int ATTR_238 = 0;
  public static final int ATTR_239 = 50;
  public static final int ATTR_240 = 5;
  public static final int ATTR_241 = 9;
  public static final int ATTR_242 = 1;
  public static final int ATTR_243 = 19;
  public static final int ATTR_244 = 6;
  public static final int ATTR_245 = 20;
  public static final int ATTR_246 = 47;
  public static final int ATTR_247 = 0;
  public static final int ATTR_248 = 7;
  public static final int ATTR_249 = 4;
  public static final int ATTR_250 = 4;
  public static final int ATTR_251 = 7;
  public static final int ATTR_252 = 43;
  public static final int ATTR_253 = 0;
  public static final int ATTR_254 = 0;
  public static final int ATTR_255 = 37;
  public static final int ATTR_256 = 29;
  public static final int ATTR_257 = 16;
  public static final int ATTR_258 = 4;
  public static final int ATTR_259 = 4;
  /**
   * STYLEABLE_123 has 16 entries, so 15 is its final position, holding 2130969612. In
   * STYLEABLE_122, with 26 entries, the same value lands mid-array.
   */
  public static final int ATTR_260 = 15;
  public static final int ATTR_261 = 4;
  public static final int ATTR_262 = 12;
  public static final int ATTR_263 = 1;
  public static final int ATTR_264 = 0;
  public static final int ATTR_265 = 0;
  public static final int ATTR_266 = 5;
  public static final int ATTR_267 = 35;
  public static final int ATTR_268 = 1;
  public static final int ATTR_269 = 13;
  public static final int ATTR_270 = 15;
  /**
   * This constant and the next both equal 28. Position 28 exists in the 30-entry STYLEABLE_127 but
   * not in the 26-entry STYLEABLE_122, so the two constants share the same limits on which arrays
   * they fit.
   */
  public static final int ATTR_271 = 35;
  public static final int ATTR_272 = 0;
  public static final int ATTR_273 = 0;
  public static final int ATTR_274 = 0;
  public static final int ATTR_275 = 3;
  public static final int ATTR_276 = 28;
  public static final int ATTR_277 = 28;
  public static final int ATTR_278 = 0;
  public static final int ATTR_279 = 12;
  public static final int ATTR_280 = 1;
  /**
   * 48 needs at least 49 entries. STYLEABLE_026, with 42, falls short, leaving only the six
   * longest arrays.
   */
  public static final int ATTR_281 = 48;
  public static final int ATTR_282 = 0;
  public static final int ATTR_283 = 5;
  /**
   * Each array is its own object, built from an array initializer. final fixes only which array
   * the field refers to. A write to an element through any reference would change what every other
   * reader sees, so the contents must be treated as read-only. Entries rise strictly, as in every
   * array here with two or more entries. That order lets java.util.Arrays.binarySearch find an
   * id's position. Inserting a value out of order would break such searches, and any insertion
   * moves every later entry up one position.
   */
  public static final int[] STYLEABLE_001 = new int[] {
    2130968643,
    2130968650,
    2130968651,
    2130968849,
    2130968850,
    2130968851,
    2130968852,
    2130968853,
    2130968854,
    2130968892,
    2130968909,
    2130968910,
    2130968951,
    2130969055,
    2130969062,
    2130969068,
    2130969069,
    2130969073,
    2130969092,
    2130969113,
    2130969235,
    2130969355,
    2130969403,
    2130969410,
    2130969411,
    2130969512,
    2130969516,
    2130969642,
    2130969655
  };
  /**
   * A single-entry array like this one accepts only position 0. Any constant above 0 throws when
   * applied to it.
   */
  public static final int[] STYLEABLE_002 = new int[] {
    16842931
  };
  public static final int[] STYLEABLE_003 = new int[] {
    16843071
  };
  /**
   * Empty, with length 0. Every element read throws ArrayIndexOutOfBoundsException, and a for-each
   * loop over it runs zero times.
   */
  public static final int[] STYLEABLE_004 = new int[] {
  };
  public static final int[] STYLEABLE_005 = new int[] {
    2130968643,
    2130968650,
    2130968786,
    2130969055,
    2130969516,
    2130969655
  };
  public static final int[] STYLEABLE_006 = new int[] {
    2130968973,
    2130969098
  };
  public static final int[] STYLEABLE_007 = new int[] {
    16842994,
    2130968704,
    2130968705,
    2130969224,
    2130969225,
    2130969351,
    2130969465,
    2130969469
  };
  /**
   * Holds the same six values, in the same order, as STYLEABLE_116, yet the two fields refer to
   * distinct objects. == between them is false while java.util.Arrays.equals returns true. Editing
   * the elements of one does not change the other.
   */
  public static final int[] STYLEABLE_008 = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  public static final int[] STYLEABLE_009 = new int[] {
    16842960,
    16843161
  };
  public static final int[] STYLEABLE_010 = new int[] {
    16843161,
    16843849,
    16843850,
    16843851
  };
  public static final int[] STYLEABLE_011 = new int[] {
    16842964,
    16843919,
    16844096,
    2130968951,
    2130968974,
    2130969214,
    2130969215,
    2130969502
  };
  public static final int[] STYLEABLE_012 = new int[] {
    2130969496,
    2130969497,
    2130969499,
    2130969500
  };
  public static final int[] STYLEABLE_013 = new int[] {
    2130969210,
    2130969211,
    2130969212
  };
  public static final int[] STYLEABLE_014 = new int[] {
    16843033,
    2130969487,
    2130969640,
    2130969641
  };
  public static final int[] STYLEABLE_015 = new int[] {
    16843074,
    2130969636,
    2130969637,
    2130969638
  };
  public static final int[] STYLEABLE_016 = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };
  public static final int[] STYLEABLE_017 = new int[] {
    16842804,
    2130968637,
    2130968638,
    2130968639,
    2130968640,
    2130968641,
    2130968922,
    2130968923,
    2130968924,
    2130968925,
    2130968927,
    2130968928,
    2130968929,
    2130968930,
    2130968955,
    2130969003,
    2130969034,
    2130969043,
    2130969139,
    2130969217,
    2130969557,
    2130969612
  };
  /**
   * At 127 entries (positions 0 to 126) this is the longest array, so every constant in the class
   * falls inside it.
   */
  public static final int[] STYLEABLE_018 = new int[] {
    16842839,
    16842926,
    2130968578,
    2130968579,
    2130968580,
    2130968581,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968589,
    2130968590,
    2130968592,
    2130968593,
    2130968594,
    2130968595,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968614,
    2130968618,
    2130968619,
    2130968620,
    2130968621,
    2130968636,
    2130968679,
    2130968697,
    2130968698,
    2130968699,
    2130968700,
    2130968701,
    2130968707,
    2130968708,
    2130968734,
    2130968744,
    2130968799,
    2130968800,
    2130968801,
    2130968803,
    2130968804,
    2130968805,
    2130968806,
    2130968823,
    2130968825,
    2130968836,
    2130968864,
    2130968906,
    2130968907,
    2130968908,
    2130968912,
    2130968917,
    2130968934,
    2130968935,
    2130968938,
    2130968939,
    2130968940,
    2130969068,
    2130969086,
    2130969220,
    2130969221,
    2130969222,
    2130969223,
    2130969226,
    2130969227,
    2130969228,
    2130969229,
    2130969230,
    2130969231,
    2130969232,
    2130969233,
    2130969234,
    2130969380,
    2130969381,
    2130969382,
    2130969402,
    2130969404,
    2130969418,
    2130969420,
    2130969421,
    2130969422,
    2130969445,
    2130969446,
    2130969447,
    2130969448,
    2130969479,
    2130969480,
    2130969523,
    2130969580,
    2130969582,
    2130969583,
    2130969584,
    2130969586,
    2130969587,
    2130969588,
    2130969589,
    2130969600,
    2130969601,
    2130969657,
    2130969658,
    2130969660,
    2130969661,
    2130969693,
    2130969707,
    2130969708,
    2130969709,
    2130969710,
    2130969711,
    2130969712,
    2130969713,
    2130969714,
    2130969715,
    2130969716
  };
  public static final int[] STYLEABLE_019 = new int[] {
    2130968644,
    2130968654,
    2130968655,
    2130968657,
    2130968658,
    2130968659,
    2130969070,
    2130969071,
    2130969301,
    2130969361,
    2130969691,
    2130969692
  };
  public static final int[] STYLEABLE_020 = new int[] {
    16843065,
    2130969060,
    2130969093,
    2130969312,
    2130969458,
    2130969460,
    2130969669,
    2130969672,
    2130969674
  };
  public static final int[] STYLEABLE_021 = new int[] {
    2130968652,
    2130968951,
    2130968991,
    2130968992,
    2130968993,
    2130968994,
    2130968995,
    2130969063,
    2130969354,
    2130969373,
    2130969375,
    2130969376
  };
  public static final int[] STYLEABLE_022 = new int[] {
    16843072,
    2130969107
  };
  public static final int[] STYLEABLE_023 = new int[] {
    16843039,
    16843040,
    16843840,
    2130968652,
    2130968666,
    2130968667,
    2130968668,
    2130968669,
    2130968670,
    2130968672,
    2130968673,
    2130968674,
    2130969049,
    2130969258,
    2130969259,
    2130969260,
    2130969373,
    2130969375,
    2130969376,
    2130969379,
    2130969452,
    2130969455
  };
  public static final int[] STYLEABLE_024 = new int[] {
    2130968622
  };
  public static final int[] STYLEABLE_025 = new int[] {
    16843071,
    16843072,
    2130968711,
    2130968712,
    2130968713,
    2130968715,
    2130968716,
    2130968717,
    2130968855,
    2130968856,
    2130968858,
    2130968859,
    2130968861
  };
  /**
   * Under the ascending order, the seven smaller values come first and the larger ones start at
   * position 7. Inserting another small value would shift each later entry up by one, so any
   * constant pointing past the insertion point would then need to grow by one to keep selecting
   * the same value.
   */
  public static final int[] STYLEABLE_026 = new int[] {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968737,
    2130968738,
    2130968742,
    2130968743,
    2130968745,
    2130968746,
    2130968747,
    2130968749,
    2130968750,
    2130968751,
    2130968752,
    2130968753,
    2130968754,
    2130968755,
    2130968760,
    2130968761,
    2130968762,
    2130968764,
    2130968779,
    2130968780,
    2130968781,
    2130968782,
    2130968783,
    2130968784,
    2130968785,
    2130968965,
    2130969061,
    2130969074,
    2130969078,
    2130969433,
    2130969452,
    2130969455,
    2130969462,
    2130969602,
    2130969617
  };
  public static final int[] STYLEABLE_027 = new int[] {
    2130968736,
    2130968756,
    2130968757,
    2130968758,
    2130969449,
    2130969470,
    2130969471
  };
  public static final int[] STYLEABLE_028 = new int[] {
    2130969094,
    2130969096,
    2130969097
  };
  public static final int[] STYLEABLE_029 = new int[] {
    2130968775,
    2130968778
  };
  public static final int[] STYLEABLE_030 = new int[] {
    2130968776,
    2130969289,
    2130969450
  };
  public static final int[] STYLEABLE_031 = new int[] {
    2130968790,
    2130968791,
    2130968792,
    2130968862,
    2130968976,
    2130968977,
    2130968978,
    2130968979,
    2130968980,
    2130968981,
    2130968982,
    2130968983,
    2130968990,
    2130969045,
    2130969304,
    2130969440,
    2130969442,
    2130969503,
    2130969642,
    2130969644,
    2130969645,
    2130969652,
    2130969656
  };
  public static final int[] STYLEABLE_032 = new int[] {
    2130969148,
    2130969149
  };
  public static final int[] STYLEABLE_033 = new int[] {
    16843173,
    16843551,
    16844359,
    2130968623,
    2130969135
  };
  public static final int[] STYLEABLE_034 = new int[] {
    16843015,
    2130968702,
    2130968709,
    2130968710
  };
  /**
   * The same value can sit at different positions in different arrays. 2130968661 is at position
   * 29 here, 25 in STYLEABLE_036, 31 in STYLEABLE_038 and 9 in STYLEABLE_063. A position is only
   * meaningful against the one array it was worked out for.
   */
  public static final int[] STYLEABLE_035 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968626,
    2130968627,
    2130968661,
    2130968662,
    2130968663,
    2130968730,
    2130968844,
    2130968845,
    2130968921,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969019,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969025,
    2130969026,
    2130969028,
    2130969029,
    2130969030,
    2130969031,
    2130969032,
    2130969051,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969191,
    2130969192,
    2130969193,
    2130969194,
    2130969195,
    2130969197,
    2130969198,
    2130969199,
    2130969200,
    2130969201,
    2130969202,
    2130969203,
    2130969204,
    2130969205,
    2130969208,
    2130969213,
    2130969345,
    2130969346,
    2130969388,
    2130969395,
    2130969400,
    2130969412,
    2130969413,
    2130969414,
    2130969677,
    2130969679,
    2130969681,
    2130969698
  };
  public static final int[] STYLEABLE_036 = new int[] {
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968661,
    2130968662,
    2130968663,
    2130968730,
    2130968768,
    2130968769,
    2130968770,
    2130968771,
    2130968772,
    2130968841,
    2130968844,
    2130968845,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969019,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969025,
    2130969026,
    2130969028,
    2130969029,
    2130969030,
    2130969031,
    2130969032,
    2130969051,
    2130969142,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969191,
    2130969192,
    2130969193,
    2130969194,
    2130969195,
    2130969197,
    2130969198,
    2130969199,
    2130969200,
    2130969201,
    2130969202,
    2130969203,
    2130969204,
    2130969205,
    2130969208,
    2130969209,
    2130969213
  };
  public static final int[] STYLEABLE_037 = new int[] {
    2130968847,
    2130969399
  };
  /**
   * Has 122 entries, three fewer than the 124 of STYLEABLE_035, even though the two share long
   * runs. From position 13 onward, entries that appear in both sit at different positions because
   * of values each array holds that the other lacks.
   */
  public static final int[] STYLEABLE_038 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968626,
    2130968627,
    2130968661,
    2130968662,
    2130968663,
    2130968730,
    2130968840,
    2130968844,
    2130968845,
    2130968905,
    2130968921,
    2130969014,
    2130969015,
    2130969016,
    2130969017,
    2130969018,
    2130969019,
    2130969020,
    2130969021,
    2130969022,
    2130969023,
    2130969024,
    2130969025,
    2130969026,
    2130969028,
    2130969029,
    2130969030,
    2130969031,
    2130969032,
    2130969051,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969183,
    2130969184,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969192,
    2130969193,
    2130969194,
    2130969195,
    2130969197,
    2130969198,
    2130969199,
    2130969200,
    2130969201,
    2130969202,
    2130969203,
    2130969204,
    2130969205,
    2130969208,
    2130969213,
    2130969345,
    2130969346,
    2130969388,
    2130969395,
    2130969400,
    2130969414,
    2130969679,
    2130969681
  };
  public static final int[] STYLEABLE_039 = new int[] {
    2130969134,
    2130969501
  };
  public static final int[] STYLEABLE_040 = new int[] {
    16842931,
    2130969145,
    2130969146,
    2130969147,
    2130969196,
    2130969206,
    2130969207
  };
  public static final int[] STYLEABLE_041 = new int[] {
    2130968634,
    2130968886,
    2130968887,
    2130968888,
    2130968889,
    2130968890,
    2130968891,
    2130968893,
    2130968894,
    2130968895,
    2130969310
  };
  public static final int[] STYLEABLE_042 = new int[] {
    2130968632,
    2130968633,
    2130968660,
    2130968798,
    2130968926,
    2130969048,
    2130969478,
    2130969624
  };
  public static final int[] STYLEABLE_043 = new int[] {
    2130968951
  };
  public static final int[] STYLEABLE_044 = new int[] {
    2130968789,
    2130968951,
    2130968984,
    2130969061,
    2130969462,
    2130969466
  };
  public static final int[] STYLEABLE_045 = new int[] {
    2130968664,
    2130968665
  };
  public static final int[] STYLEABLE_046 = new int[] {
    16842766,
    2130968652,
    2130968653,
    2130968678,
    2130968951,
    2130968965,
    2130968996,
    2130968997,
    2130969061,
    2130969072,
    2130969303,
    2130969409,
    2130969433,
    2130969452,
    2130969455,
    2130969462,
    2130969688
  };
  public static final int[] STYLEABLE_047 = new int[] {
    2130968664
  };
  public static final int[] STYLEABLE_048 = new int[] {
    2130969124,
    2130969218
  };
  /**
   * These seven values are consecutive. Position therefore equals the value minus 2130969035:
   * position 4 holds 2130969039. That shortcut holds only while the run has no gaps.
   */
  public static final int[] STYLEABLE_049 = new int[] {
    2130969035,
    2130969036,
    2130969037,
    2130969038,
    2130969039,
    2130969040,
    2130969041
  };
  public static final int[] STYLEABLE_050 = new int[] {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969033,
    2130969042,
    2130969043,
    2130969044,
    2130969686
  };
  public static final int[] STYLEABLE_051 = new int[] {
    16843017,
    16843264,
    2130969046
  };
  public static final int[] STYLEABLE_052 = new int[] {
    16842755,
    16842960,
    16842961
  };
  public static final int[] STYLEABLE_053 = new int[] {
    16842755,
    16842961
  };
  public static final int[] STYLEABLE_054 = new int[] {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
  };
  public static final int[] STYLEABLE_055 = new int[] {
    16843173,
    16844052
  };
  public static final int[] STYLEABLE_056 = new int[] {
    2130968625,
    2130968675,
    2130968696,
    2130968863,
    2130968883,
    2130969087,
    2130969088,
    2130969089,
    2130969090,
    2130969371,
    2130969435,
    2130969436,
    2130969437,
    2130969700
  };
  public static final int[] STYLEABLE_057 = new int[] {
    2130969258,
    2130969259,
    2130969260,
    2130969373,
    2130969375,
    2130969376,
    2130969379
  };
  public static final int[] STYLEABLE_058 = new int[] {
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968885,
    2130969047,
    2130969345,
    2130969347,
    2130969677,
    2130969679,
    2130969681
  };
  /**
   * Matches STYLEABLE_061 at positions 0 to 15. At each of positions 16 to 20 it holds a value one
   * higher: position 16 is 2130969702 here and 2130969701 there.
   */
  public static final int[] STYLEABLE_059 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968885,
    2130969047,
    2130969345,
    2130969347,
    2130969679,
    2130969681,
    2130969702,
    2130969703,
    2130969704,
    2130969705,
    2130969706
  };
  public static final int[] STYLEABLE_060 = new int[] {
    2130968885,
    2130968921,
    2130969047,
    2130969132,
    2130969347,
    2130969388,
    2130969390,
    2130969391,
    2130969392,
    2130969393,
    2130969472,
    2130969679
  };
  public static final int[] STYLEABLE_061 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968885,
    2130969047,
    2130969345,
    2130969347,
    2130969679,
    2130969681,
    2130969701,
    2130969702,
    2130969703,
    2130969704,
    2130969705
  };
  public static final int[] STYLEABLE_062 = new int[] {
    2130969047,
    2130969347,
    2130969348,
    2130969349,
    2130969363,
    2130969365,
    2130969366,
    2130969683,
    2130969684,
    2130969685,
    2130969695,
    2130969696,
    2130969697
  };
  /**
   * All 76 entries sit at positions 0 to 75, so every constant, being at most 66, is in range
   * here. Being in range says nothing about whether the value selected is the one a caller wants.
   */
  public static final int[] STYLEABLE_063 = new int[] {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968661,
    2130968662,
    2130968663,
    2130968730,
    2130968844,
    2130968845,
    2130969051,
    2130969150,
    2130969151,
    2130969152,
    2130969153,
    2130969154,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969168,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969174,
    2130969175,
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182,
    2130969183,
    2130969185,
    2130969186,
    2130969187,
    2130969188,
    2130969189,
    2130969190,
    2130969191,
    2130969192,
    2130969193,
    2130969194,
    2130969195,
    2130969197,
    2130969198,
    2130969199,
    2130969200,
    2130969201,
    2130969202,
    2130969203,
    2130969204,
    2130969205,
    2130969208,
    2130969213,
    2130969302,
    2130969306,
    2130969311,
    2130969315
  };
  public static final int[] STYLEABLE_064 = new int[] {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130968910,
    2130968915,
    2130969307,
    2130969461
  };
  public static final int[] STYLEABLE_065 = new int[] {
    16842931,
    16842996,
    16842997,
    16843137
  };
  public static final int[] STYLEABLE_066 = new int[] {
    2130969091,
    2130969095
  };
  public static final int[] STYLEABLE_067 = new int[] {
    16843436,
    16843437
  };
  public static final int[] STYLEABLE_068 = new int[] {
    2130968645,
    2130968646,
    2130968647,
    2130968648
  };
  public static final int[] STYLEABLE_069 = new int[] {
    2130969261,
    2130969262,
    2130969263,
    2130969264,
    2130969265,
    2130969266
  };
  public static final int[] STYLEABLE_070 = new int[] {
    16843296,
    2130969467,
    2130969468
  };
  public static final int[] STYLEABLE_071 = new int[] {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968652,
    2130968653,
    2130968871,
    2130968951,
    2130969073,
    2130969075,
    2130969076,
    2130969077,
    2130969079,
    2130969080,
    2130969433,
    2130969452,
    2130969455,
    2130969504,
    2130969505
  };
  public static final int[] STYLEABLE_072 = new int[] {
    2130968735,
    2130969449,
    2130969471
  };
  public static final int[] STYLEABLE_073 = new int[] {
    16843277,
    2130968896,
    2130968897,
    2130968898,
    2130968899,
    2130969360,
    2130969419,
    2130969717,
    2130969718,
    2130969719
  };
  public static final int[] STYLEABLE_074 = new int[] {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969105,
    2130969117,
    2130969118,
    2130969125,
    2130969126,
    2130969130
  };
  public static final int[] STYLEABLE_075 = new int[] {
    16843237,
    2130968714,
    2130968737,
    2130968739,
    2130968740,
    2130968741,
    2130968742,
    2130969433,
    2130969452,
    2130969455,
    2130969498,
    2130969504,
    2130969505
  };
  public static final int[] STYLEABLE_076 = new int[] {
    2130968709,
    2130968729,
    2130969689
  };
  public static final int[] STYLEABLE_077 = new int[] {
    2130968911,
    2130968913,
    2130968914,
    2130968916,
    2130969140
  };
  public static final int[] STYLEABLE_078 = new int[] {
    2130968709,
    2130969689
  };
  public static final int[] STYLEABLE_079 = new int[] {
    2130969452,
    2130969455
  };
  public static final int[] STYLEABLE_080 = new int[] {
    16843958,
    16844159,
    2130969217
  };
  public static final int[] STYLEABLE_081 = new int[] {
    16842804,
    16844159,
    2130969217
  };
  public static final int[] STYLEABLE_082 = new int[] {
    2130968777,
    2130969133
  };
  public static final int[] STYLEABLE_083 = new int[] {
    2130969236,
    2130969238,
    2130969354,
    2130969513,
    2130969643
  };
  public static final int[] STYLEABLE_084 = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };
  public static final int[] STYLEABLE_085 = new int[] {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968591,
    2130968611,
    2130968613,
    2130968624,
    2130968848,
    2130969079,
    2130969080,
    2130969362,
    2130969459,
    2130969663
  };
  public static final int[] STYLEABLE_086 = new int[] {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969408,
    2130969506
  };
  public static final int[] STYLEABLE_087 = new int[] {
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321
  };
  public static final int[] STYLEABLE_088 = new int[] {
    2130968626,
    2130968627,
    2130968921,
    2130969344,
    2130969346,
    2130969388,
    2130969412,
    2130969413,
    2130969414,
    2130969679
  };
  public static final int[] STYLEABLE_089 = new int[] {
    2130969364,
    2130969367
  };
  public static final int[] STYLEABLE_090 = new int[] {
    2130968630,
    2130968884,
    2130969142,
    2130969322,
    2130969345,
    2130969463
  };
  public static final int[] STYLEABLE_091 = new int[] {
    2130968900,
    2130969143
  };
  public static final int[] STYLEABLE_092 = new int[] {
    2130969554,
    2130969555,
    2130969556
  };
  public static final int[] STYLEABLE_093 = new int[] {
    16843093,
    16843097,
    16843173,
    2130969257,
    2130969452
  };
  public static final int[] STYLEABLE_094 = new int[] {
    2130968652,
    2130968951,
    2130969103,
    2130969104,
    2130969109,
    2130969110,
    2130969114,
    2130969115,
    2130969116,
    2130969128,
    2130969129,
    2130969130,
    2130969138,
    2130969308
  };
  public static final int[] STYLEABLE_095 = new int[] {
    2130969054,
    2130969112,
    2130969309,
    2130969373,
    2130969379
  };
  public static final int[] STYLEABLE_096 = new int[] {
    16842931,
    16842964,
    16842973,
    16843039,
    2130968681,
    2130968913,
    2130968914,
    2130968932,
    2130968951,
    2130969054,
    2130969104,
    2130969106,
    2130969108,
    2130969109,
    2130969110,
    2130969111,
    2130969116,
    2130969117,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969127,
    2130969130,
    2130969131,
    2130969308,
    2130969452,
    2130969455,
    2130969507,
    2130969508,
    2130969509,
    2130969510,
    2130969664
  };
  public static final int[] STYLEABLE_097 = new int[] {
    2130968774,
    2130969553
  };
  public static final int[] STYLEABLE_098 = new int[] {
    2130968635,
    2130968918,
    2130968919,
    2130968920,
    2130969216,
    2130969298,
    2130969305,
    2130969350,
    2130969358,
    2130969369,
    2130969434,
    2130969482,
    2130969483,
    2130969484,
    2130969485,
    2130969486,
    2130969665,
    2130969666,
    2130969667
  };
  public static final int[] STYLEABLE_099 = new int[] {
    16843126,
    16843465,
    2130969370
  };
  public static final int[] STYLEABLE_100 = new int[] {
    2130969495
  };
  public static final int[] STYLEABLE_101 = new int[] {
    16842972,
    16843551,
    2130969184,
    2130969345,
    2130969698
  };
  public static final int[] STYLEABLE_102 = new int[] {
    2130969289
  };
  public static final int[] STYLEABLE_103 = new int[] {
    2130969313,
    2130969690
  };
  public static final int[] STYLEABLE_104 = new int[] {
    2130969372,
    2130969378
  };
  public static final int[] STYLEABLE_105 = new int[] {
    16842948,
    16842987,
    16842993,
    2130968998,
    2130968999,
    2130969000,
    2130969001,
    2130969002,
    2130969144,
    2130969432,
    2130969477,
    2130969488
  };
  public static final int[] STYLEABLE_106 = new int[] {
    2130969099
  };
  public static final int[] STYLEABLE_107 = new int[] {
    2130968671
  };
  public static final int[] STYLEABLE_108 = new int[] {
    16842970,
    16843039,
    16843296,
    16843364,
    2130968779,
    2130968839,
    2130968901,
    2130969050,
    2130969081,
    2130969141,
    2130969415,
    2130969416,
    2130969443,
    2130969444,
    2130969511,
    2130969520,
    2130969699
  };
  public static final int[] STYLEABLE_109 = new int[] {
    2130968866,
    2130968867,
    2130968868,
    2130968869,
    2130968870,
    2130968872,
    2130968873,
    2130968874,
    2130968875,
    2130968876
  };
  public static final int[] STYLEABLE_110 = new int[] {
    2130968855,
    2130968856,
    2130968857,
    2130968858,
    2130968859,
    2130968860,
    2130968861,
    2130969452,
    2130969455,
    2130969504,
    2130969505
  };
  public static final int[] STYLEABLE_111 = new int[] {
    16842766,
    16842788,
    16843078,
    16843486,
    16843487,
    2130969052,
    2130969053,
    2130969136,
    2130969137,
    2130969625,
    2130969626,
    2130969627,
    2130969628,
    2130969629,
    2130969633,
    2130969634,
    2130969635,
    2130969639,
    2130969669,
    2130969670,
    2130969671,
    2130969673
  };
  public static final int[] STYLEABLE_112 = new int[] {
    2130969474,
    2130969475,
    2130969476
  };
  public static final int[] STYLEABLE_113 = new int[] {
    16843039,
    2130968612,
    2130968628,
    2130968649,
    2130968652,
    2130968653,
    2130968951,
    2130969299
  };
  public static final int[] STYLEABLE_114 = new int[] {
    16842930,
    16843126,
    16843131,
    16843362,
    2130969403
  };
  public static final int[] STYLEABLE_115 = new int[] {
    16842960,
    2130968846
  };
  /**
   * Equal element by element to STYLEABLE_008, but a separate object. Editing one leaves the other
   * unchanged.
   */
  public static final int[] STYLEABLE_116 = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };
  public static final int[] STYLEABLE_117 = new int[] {
    16843161
  };
  public static final int[] STYLEABLE_118 = new int[] {
    2130968902
  };
  public static final int[] STYLEABLE_119 = new int[] {
    16843044,
    16843045,
    16843074,
    2130969464,
    2130969481,
    2130969521,
    2130969522,
    2130969524,
    2130969630,
    2130969631,
    2130969632,
    2130969668,
    2130969675,
    2130969676
  };
  public static final int[] STYLEABLE_120 = new int[] {
    2130969689
  };
  public static final int[] STYLEABLE_121 = new int[] {
    16842754,
    16842994,
    16843087
  };
  /**
   * Values climb by one from 2130969525 through position 21 (2130969546), then skip 2130969547 and
   * 2130969549. From position 22 on, position no longer equals the offset from the first entry:
   * position 22 holds 2130969548, which is 23 above the first value.
   */
  public static final int[] STYLEABLE_122 = new int[] {
    2130969525,
    2130969526,
    2130969527,
    2130969528,
    2130969529,
    2130969530,
    2130969531,
    2130969532,
    2130969533,
    2130969534,
    2130969535,
    2130969536,
    2130969537,
    2130969538,
    2130969539,
    2130969540,
    2130969541,
    2130969542,
    2130969543,
    2130969544,
    2130969545,
    2130969546,
    2130969548,
    2130969550,
    2130969551,
    2130969552
  };
  public static final int[] STYLEABLE_123 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843692,
    16844165,
    2130969034,
    2130969043,
    2130969557,
    2130969612
  };
  public static final int[] STYLEABLE_124 = new int[] {
    2130969607
  };
  /**
   * Has exactly 67 entries, so its last position, 66, equals the largest constant value in the
   * class. That position holds 2130969519. It is the only array whose final position matches that
   * maximum.
   */
  public static final int[] STYLEABLE_125 = new int[] {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    16843095,
    16843098,
    2130968685,
    2130968686,
    2130968687,
    2130968688,
    2130968689,
    2130968690,
    2130968691,
    2130968692,
    2130968693,
    2130968694,
    2130968695,
    2130968877,
    2130968878,
    2130968879,
    2130968880,
    2130968881,
    2130968882,
    2130968957,
    2130968958,
    2130968959,
    2130968960,
    2130968961,
    2130968962,
    2130968966,
    2130968967,
    2130968968,
    2130968969,
    2130968970,
    2130968971,
    2130968972,
    2130968975,
    2130969056,
    2130969057,
    2130969058,
    2130969059,
    2130969064,
    2130969065,
    2130969066,
    2130969067,
    2130969383,
    2130969384,
    2130969385,
    2130969386,
    2130969387,
    2130969396,
    2130969397,
    2130969398,
    2130969405,
    2130969406,
    2130969407,
    2130969452,
    2130969455,
    2130969490,
    2130969491,
    2130969492,
    2130969493,
    2130969494,
    2130969517,
    2130969518,
    2130969519
  };
  public static final int[] STYLEABLE_126 = new int[] {
    16842804,
    2130968963,
    2130968964
  };
  public static final int[] STYLEABLE_127 = new int[] {
    16842927,
    16843072,
    2130968703,
    2130968787,
    2130968788,
    2130968849,
    2130968850,
    2130968851,
    2130968852,
    2130968853,
    2130968854,
    2130969235,
    2130969237,
    2130969300,
    2130969308,
    2130969352,
    2130969353,
    2130969403,
    2130969512,
    2130969514,
    2130969515,
    2130969642,
    2130969646,
    2130969647,
    2130969648,
    2130969649,
    2130969650,
    2130969651,
    2130969653,
    2130969654
  };
  public static final int[] STYLEABLE_128 = new int[] {
    16842804,
    16842904,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968652
  };
  public static final int[] STYLEABLE_129 = new int[] {
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130969677
  };
  public static final int[] STYLEABLE_130 = new int[] {
    16842960,
    2130968642,
    2130968842,
    2130968843,
    2130968936,
    2130969143,
    2130969342,
    2130969388,
    2130969489,
    2130969678,
    2130969680
  };
  public static final int[] STYLEABLE_131 = new int[] {
    2130968846,
    2130969428,
    2130969429,
    2130969430,
    2130969431
  };
  public static final int[] STYLEABLE_132 = new int[] {
    16842752,
    16842970,
    2130969374,
    2130969377,
    2130969622
  };
  public static final int[] STYLEABLE_133 = new int[] {
    16842964,
    2130968652,
    2130968653
  };
  public static final int[] STYLEABLE_134 = new int[] {
    16842948
  };
  public static final int[] STYLEABLE_135 = new int[] {
    16842960,
    16842994,
    16842995
  };

  /**
   * Private and empty, so no instance can be created from outside the class. Every member is
   * static, and because the class is final, no subclass can supply a constructor either.
   */
  private ResourceIds() {}
}
