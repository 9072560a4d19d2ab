/*
 * Holds a fixed table of numbers as static members: 390 int constants whose values all lie between
 * 0 and 123, followed by int arrays whose elements come from two magnitudes, one near 16.8 million
 * and one near 2.13 billion. There are no methods, so callers read members directly by name and no
 * call order or setup applies. Every non-empty array keeps its values in ascending order, so
 * wherever both magnitudes appear the smaller ones come first. Many constants share a value and
 * some arrays share contents, so a number alone does not identify the member it came from.
 */
package app.ui.resources;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is reached statically as ResourceIds.name. Nothing here
 * validates, maps or converts a value, so a caller gets exactly the number written in the
 * declaration.
 */
public final class ResourceIds {

    //~ Static fields/initializers -------------------------------------------------------------------------------------

    public static final int resId400 = 55;
    /**
     * Each static final int initialised with a literal is a compile-time constant, so the compiler
     * copies its value into every class that reads it. Changing a value here, for example this 65,
     * without recompiling those classes leaves them using the old number.
     */
    public static final int resId002 = 65;
    /**
     * The declaration order follows neither the values nor the digits in the names: this field
     * holds 28 while the one above holds 65. Members must be found by name, and
     * Class.getDeclaredFields returns fields in no particular order, so reflective code cannot
     * rely on position either.
     */
    public static final int resId401 = 28;
    /**
     * Zero is also the default of any int field or array slot that was never assigned, and this
     * field shares 0 with many others such as resId048, resId436 and resId177. An unset int
     * therefore compares equal to all of them, so 0 cannot act as a not-set marker in such a
     * comparison.
     */
    public static final int resId004 = 0;
    public static final int resId402 = 11;
    public static final int resId006 = 105;
    public static final int resId007 = 4;
    public static final int resId008 = 113;
    public static final int resId403 = 29;
    public static final int resId010 = 49;
    public static final int resId011 = 54;
    public static final int resId404 = 72;
    public static final int resId013 = 118;
    public static final int resId014 = 5;
    public static final int resId015 = 16;
    /**
     * Holds 17, the same value as resId018 two lines below and as resId438, resId105 and resId468.
     * Because these are constant expressions, two of them used as case labels in one switch are
     * rejected as duplicate labels, and a map keyed by value keeps only one entry for 17.
     */
    public static final int resId016 = 17;
    public static final int resId017 = 6;
    public static final int resId018 = 17;
    public static final int resId019 = 15;
    public static final int resId405 = 3;
    public static final int resId021 = 7;
    public static final int resId022 = 4;
    public static final int resId023 = 114;
    public static final int resId406 = 80;
    public static final int resId407 = 77;
    public static final int resId026 = 8;
    public static final int resId027 = 106;
    public static final int resId028 = 38;
    public static final int resId029 = 7;
    public static final int resId408 = 93;
    public static final int resId409 = 108;
    public static final int resId410 = 28;
    public static final int resId033 = 9;
    public static final int resId034 = 30;
    public static final int resId035 = 44;
    public static final int resId411 = 16;
    /**
     * Holds 55, shared with resId400, resId059 and resId548, so a lookup from 55 back to a name
     * has four candidates and nothing here picks one. Code that needs the name must carry it
     * rather than rebuild it from the number.
     */
    public static final int resId037 = 55;
    public static final int resId038 = 10;
    public static final int resId039 = 69;
    public static final int resId412 = 20;
    public static final int resId413 = 67;
    public static final int resId414 = 111;
    public static final int resId415 = 88;
    public static final int resId044 = 48;
    public static final int resId045 = 19;
    public static final int resId046 = 60;
    public static final int resId416 = 58;
    public static final int resId048 = 0;
    public static final int resId049 = 67;
    public static final int resId050 = 87;
    public static final int resId417 = 94;
    /**
     * Holds 1, a value that many constants in this class share, among them resId098, resId140 and
     * resId557. Equality with 1 says only that the number matches, not which constant was meant.
     */
    public static final int resId052 = 1;
    public static final int resId053 = 111;
    public static final int resId054 = 57;
    public static final int resId418 = 5;
    public static final int resId056 = 2;
    public static final int resId419 = 13;
    public static final int resId058 = 2;
    public static final int resId059 = 55;
    public static final int resId060 = 3;
    public static final int resId061 = 6;
    public static final int resId420 = 67;
    public static final int resId063 = 107;
    public static final int resId064 = 28;
    public static final int resId421 = 19;
    public static final int resId066 = 7;
    public static final int resId422 = 29;
    public static final int resId068 = 56;
    public static final int resId423 = 22;
    public static final int resId070 = 4;
    public static final int resId424 = 120;
    public static final int resId425 = 18;
    public static final int resId426 = 97;
    public static final int resId074 = 46;
    public static final int resId427 = 64;
    public static final int resId076 = 95;
    public static final int resId077 = 27;
    public static final int resId078 = 25;
    public static final int resId428 = 6;
    public static final int resId429 = 60;
    public static final int resId430 = 69;
    public static final int resId082 = 97;
    public static final int resId431 = 67;
    public static final int resId084 = 96;
    public static final int resId085 = 80;
    public static final int resId086 = 31;
    public static final int resId087 = 57;
    public static final int resId432 = 7;
    public static final int resId089 = 57;
    public static final int resId433 = 58;
    public static final int resId091 = 25;
    public static final int resId434 = 58;
    public static final int resId435 = 20;
    public static final int resId436 = 0;
    public static final int resId095 = 68;
    public static final int resId437 = 85;
    public static final int resId097 = 76;
    public static final int resId098 = 1;
    public static final int resId099 = 8;
    public static final int resId100 = 2;
    public static final int resId438 = 17;
    public static final int resId102 = 21;
    /**
     * 123 is the largest value any constant here holds and 0 the smallest, so every constant fits
     * in a signed byte without changing sign, and a lookup table of 124 slots, indices 0 to 123,
     * covers all of them.
     */
    public static final int resId439 = 123;
    public static final int resId104 = 122;
    public static final int resId105 = 17;
    public static final int resId106 = 5;
    public static final int resId107 = 59;
    public static final int resId108 = 66;
    public static final int resId440 = 94;
    public static final int resId110 = 61;
    public static final int resId441 = 88;
    public static final int resId442 = 89;
    public static final int resId113 = 84;
    public static final int resId114 = 26;
    public static final int resId115 = 14;
    public static final int resId116 = 33;
    public static final int resId443 = 95;
    public static final int resId444 = 6;
    public static final int resId445 = 35;
    public static final int resId446 = 8;
    public static final int resId447 = 62;
    public static final int resId448 = 6;
    public static final int resId123 = 66;
    public static final int resId124 = 2;
    public static final int resId449 = 89;
    public static final int resId450 = 81;
    public static final int resId127 = 64;
    public static final int resId451 = 71;
    public static final int resId129 = 45;
    public static final int resId130 = 59;
    public static final int resId131 = 92;
    public static final int resId132 = 8;
    public static final int resId452 = 10;
    public static final int resId134 = 76;
    public static final int resId453 = 75;
    public static final int resId136 = 2;
    public static final int resId137 = 24;
    public static final int resId454 = 10;
    public static final int resId455 = 69;
    public static final int resId140 = 1;
    public static final int resId456 = 2;
    public static final int resId142 = 83;
    public static final int resId143 = 4;
    public static final int resId457 = 64;
    public static final int resId458 = 81;
    public static final int resId146 = 12;
    public static final int resId147 = 21;
    public static final int resId148 = 84;
    public static final int resId149 = 2;
    public static final int resId459 = 22;
    public static final int resId460 = 3;
    public static final int resId152 = 9;
    public static final int resId461 = 0;
    public static final int resId154 = 19;
    public static final int resId155 = 52;
    public static final int resId156 = 32;
    public static final int resId157 = 98;
    public static final int resId158 = 23;
    public static final int resId462 = 27;
    public static final int resId160 = 32;
    public static final int resId161 = 85;
    public static final int resId162 = 79;
    public static final int resId163 = 4;
    public static final int resId164 = 121;
    public static final int resId463 = 24;
    public static final int resId166 = 100;
    /**
     * Holds 105, as do resId006 and resId214. Nothing in the class requires a value to be unused,
     * so a new constant may repeat an existing number without any error.
     */
    public static final int resId464 = 105;
    public static final int resId465 = 101;
    public static final int resId169 = 10;
    public static final int resId466 = 112;
    public static final int resId171 = 15;
    public static final int resId172 = 34;
    public static final int resId173 = 7;
    public static final int resId467 = 54;
    public static final int resId468 = 17;
    public static final int resId469 = 30;
    public static final int resId177 = 0;
    public static final int resId470 = 14;
    public static final int resId471 = 119;
    public static final int resId472 = 25;
    public static final int resId473 = 29;
    public static final int resId182 = 1;
    public static final int resId474 = 30;
    public static final int resId184 = 107;
    public static final int resId475 = 23;
    public static final int resId476 = 32;
    public static final int resId187 = 102;
    public static final int resId477 = 15;
    public static final int resId478 = 74;
    public static final int resId190 = 2;
    public static final int resId191 = 8;
    public static final int resId192 = 70;
    public static final int resId479 = 113;
    public static final int resId480 = 117;
    public static final int resId195 = 73;
    public static final int resId196 = 39;
    public static final int resId197 = 3;
    public static final int resId198 = 81;
    public static final int resId199 = 4;
    public static final int resId481 = 0;
    public static final int resId201 = 8;
    public static final int resId482 = 26;
    public static final int resId203 = 5;
    public static final int resId204 = 0;
    public static final int resId205 = 56;
    public static final int resId206 = 24;
    public static final int resId207 = 16;
    public static final int resId208 = 100;
    public static final int resId209 = 1;
    /**
     * Holds 100, like resId166 and resId208 a few lines above; adjacent declarations with equal
     * values are allowed and change nothing about how either is read.
     */
    public static final int resId483 = 100;
    public static final int resId211 = 102;
    public static final int resId212 = 6;
    public static final int resId484 = 82;
    public static final int resId214 = 105;
    public static final int resId215 = 6;
    public static final int resId485 = 36;
    public static final int resId217 = 27;
    public static final int resId218 = 89;
    public static final int resId486 = 13;
    public static final int resId487 = 25;
    public static final int resId488 = 72;
    public static final int resId222 = 7;
    public static final int resId223 = 66;
    public static final int resId224 = 83;
    public static final int resId225 = 106;
    public static final int resId489 = 18;
    public static final int resId227 = 8;
    public static final int resId490 = 7;
    public static final int resId229 = 116;
    public static final int resId230 = 109;
    public static final int resId231 = 4;
    public static final int resId232 = 34;
    public static final int resId233 = 9;
    public static final int resId234 = 73;
    public static final int resId235 = 9;
    public static final int resId491 = 6;
    public static final int resId237 = 86;
    public static final int resId492 = 70;
    public static final int resId493 = 87;
    public static final int resId240 = 1;
    public static final int resId241 = 10;
    public static final int resId242 = 33;
    public static final int resId243 = 53;
    public static final int resId494 = 43;
    public static final int resId245 = 74;
    public static final int resId495 = 21;
    public static final int resId247 = 11;
    public static final int resId248 = 91;
    public static final int resId249 = 42;
    public static final int resId250 = 23;
    public static final int resId496 = 114;
    public static final int resId252 = 40;
    public static final int resId253 = 92;
    public static final int resId254 = 0;
    public static final int resId497 = 1;
    public static final int resId498 = 70;
    public static final int resId257 = 91;
    public static final int resId258 = 33;
    public static final int resId259 = 102;
    public static final int resId499 = 47;
    public static final int resId261 = 1;
    public static final int resId262 = 79;
    public static final int resId263 = 64;
    public static final int resId500 = 63;
    public static final int resId501 = 66;
    public static final int resId502 = 104;
    public static final int resId267 = 68;
    public static final int resId268 = 2;
    public static final int resId269 = 103;
    public static final int resId270 = 98;
    public static final int resId271 = 63;
    public static final int resId272 = 61;
    public static final int resId273 = 68;
    public static final int resId274 = 65;
    public static final int resId503 = 3;
    public static final int resId276 = 3;
    public static final int resId504 = 96;
    public static final int resId505 = 56;
    public static final int resId279 = 77;
    public static final int resId280 = 56;
    public static final int resId506 = 85;
    public static final int resId282 = 6;
    public static final int resId283 = 31;
    public static final int resId284 = 71;
    public static final int resId507 = 93;
    public static final int resId286 = 7;
    public static final int resId508 = 0;
    public static final int resId509 = 1;
    public static final int resId510 = 60;
    public static final int resId511 = 76;
    public static final int resId291 = 0;
    public static final int resId512 = 96;
    /**
     * Holds 92, shared with resId131 and resId253. Code that sorts or groups constants by value
     * will put all three together and cannot tell them apart by value alone.
     */
    public static final int resId513 = 92;
    public static final int resId294 = 71;
    public static final int resId514 = 86;
    public static final int resId296 = 5;
    public static final int resId515 = 4;
    public static final int resId298 = 1;
    public static final int resId299 = 19;
    public static final int resId300 = 62;
    public static final int resId516 = 3;
    public static final int resId302 = 0;
    public static final int resId303 = 112;
    public static final int resId517 = 107;
    public static final int resId518 = 101;
    public static final int resId519 = 104;
    public static final int resId520 = 77;
    public static final int resId521 = 78;
    public static final int resId522 = 4;
    public static final int resId523 = 16;
    public static final int resId311 = 61;
    public static final int resId524 = 35;
    public static final int resId525 = 68;
    public static final int resId526 = 0;
    public static final int resId315 = 26;
    public static final int resId316 = 13;
    public static final int resId527 = 106;
    public static final int resId528 = 87;
    public static final int resId529 = 22;
    public static final int resId530 = 0;
    public static final int resId321 = 75;
    public static final int resId531 = 99;
    public static final int resId532 = 8;
    public static final int resId324 = 13;
    public static final int resId533 = 75;
    public static final int resId534 = 5;
    public static final int resId327 = 5;
    public static final int resId535 = 82;
    public static final int resId536 = 9;
    public static final int resId330 = 73;
    public static final int resId331 = 79;
    public static final int resId537 = 94;
    public static final int resId538 = 24;
    public static final int resId334 = 80;
    public static final int resId335 = 41;
    public static final int resId539 = 11;
    public static final int resId337 = 3;
    public static final int resId338 = 110;
    public static final int resId540 = 15;
    public static final int resId340 = 20;
    public static final int resId341 = 62;
    /**
     * Holds 16, shared with resId015, resId411, resId207 and resId523, so five names here map to
     * this one number.
     */
    public static final int resId342 = 16;
    public static final int resId541 = 12;
    public static final int resId344 = 109;
    public static final int resId345 = 26;
    public static final int resId346 = 69;
    public static final int resId347 = 98;
    public static final int resId348 = 22;
    public static final int resId542 = 88;
    public static final int resId543 = 99;
    public static final int resId544 = 51;
    public static final int resId545 = 78;
    public static final int resId353 = 9;
    public static final int resId354 = 18;
    public static final int resId546 = 72;
    public static final int resId356 = 104;
    public static final int resId547 = 54;
    public static final int resId548 = 55;
    public static final int resId549 = 22;
    public static final int resId360 = 31;
    public static final int resId361 = 82;
    public static final int resId362 = 28;
    public static final int resId363 = 90;
    public static final int resId364 = 18;
    public static final int resId550 = 3;
    public static final int resId551 = 60;
    public static final int resId367 = 71;
    public static final int resId368 = 14;
    public static final int resId552 = 15;
    public static final int resId553 = 34;
    public static final int resId554 = 101;
    public static final int resId372 = 103;
    public static final int resId373 = 97;
    public static final int resId555 = 3;
    public static final int resId556 = 91;
    public static final int resId376 = 78;
    public static final int resId557 = 1;
    public static final int resId558 = 59;
    public static final int resId559 = 65;
    public static final int resId560 = 5;
    public static final int resId381 = 90;
    public static final int resId561 = 50;
    public static final int resId383 = 108;
    public static final int resId562 = 83;
    public static final int resId385 = 74;
    public static final int resId563 = 65;
    public static final int resId387 = 4;
    public static final int resId388 = 90;
    public static final int resId389 = 95;
    /**
     * Last of the int constants. It holds 23, as do resId158, resId475 and resId250. A constant
     * added after it must be initialised with a constant expression to stay a compile-time
     * constant that callers inline.
     */
    public static final int resId564 = 23;

    /**
     * Unlike the int constants, final here fixes only the array reference: any element can still
     * be reassigned at run time, and every reader sees the change because all of them share this
     * one array. This array has 29 elements, so valid indices run 0 to 28, and all of them lie in
     * the larger magnitude, from 2130968643 to 2130969655.
     */
    public static final int[] styleIds079 = {2130968643, 2130968650, 2130968651, 2130968849, 2130968850, 2130968851,
            2130968852, 2130968853, 2130968854, 2130968892, 2130968909, 2130968910, 2130968951, 2130969055, 2130969062,
            2130969068, 2130969069, 2130969073, 2130969092, 2130969113, 2130969235, 2130969355, 2130969403,
            2130969410, 2130969411, 2130969512, 2130969516, 2130969642, 2130969655};
    /**
     * A one-element array whose only valid index is 0. Its value 16842931 is also the first
     * element of styleIds043, so the same number can be read through either array.
     */
    public static final int[] styleIds080 = {16842931};
    /**
     * Holds 16843071 alone. The same value appears inside styleIds090, styleIds091, styleIds024
     * and styleIds092, each time before the first value of the larger magnitude.
     */
    public static final int[] styleIds003 = {16843071};
    /**
     * A zero-length array: a loop over it runs no times, while reading index 0 throws
     * ArrayIndexOutOfBoundsException, so callers must check length before taking a first element.
     * styleIds035, styleIds036 and styleIds037 are empty too, but each initializer creates its own
     * array, so == between any two of them is false.
     */
    public static final int[] styleIds004 = {};
    /**
     * Five of these six values also appear in styleIds079, in the same relative order; only
     * 2130968786 is missing from that larger array.
     */
    public static final int[] styleIds005 = {2130968643, 2130968650, 2130968786, 2130969055, 2130969516, 2130969655};
    public static final int[] styleIds081 = {2130968973, 2130969098};
    /**
     * Index 0 holds the one smaller-magnitude value, 16842994, and seven larger values follow. A
     * value added to any array here should go at its sorted position so that the ascending order
     * kept by every array is not broken.
     */
    public static final int[] styleIds082 = {16842994, 2130968704, 2130968705, 2130969224, 2130969225, 2130969351,
            2130969465, 2130969469};
    /**
     * Identical value for value to styleIds065 further down. They are still two separate arrays:
     * writing an element of one leaves the other unchanged, == between them is false and
     * java.util.Arrays.equals returns true.
     */
    public static final int[] styleIds083 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is index 1 here, index 0 of styleIds084 and the only element of styleIds066, so one
     * number is reachable at different positions in three arrays.
     */
    public static final int[] styleIds009 = {16842960, 16843161};
    public static final int[] styleIds084 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] styleIds085 = {16843033, 2130969487, 2130969640, 2130969641};
    public static final int[] styleIds012 = {16843074, 2130969636, 2130969637, 2130969638};
    /**
     * All seven values lie in the smaller magnitude, and 16842804 at index 0 is also the first
     * element of styleIds086 on the next line.
     */
    public static final int[] styleIds013 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleIds086 = {16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641,
            2130968922, 2130968923, 2130968924, 2130968925, 2130968927, 2130968928, 2130968929, 2130968930,
            2130968955, 2130969003, 2130969034, 2130969043, 2130969139, 2130969217, 2130969557, 2130969612};
    /**
     * Only indices 0 and 1, 16842839 and 16842926, come from the smaller magnitude; everything
     * after them is from the larger one. The runs have gaps, for example 2130968590 is followed by
     * 2130968592, so an element cannot be computed as the first larger value plus its offset.
     */
    public static final int[] styleIds087 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620,
            2130968621, 2130968636, 2130968679, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701,
            2130968707, 2130968708, 2130968734, 2130968744, 2130968799, 2130968800, 2130968801, 2130968803,
            2130968804, 2130968805, 2130968806, 2130968823, 2130968825, 2130968836, 2130968864, 2130968906,
            2130968907, 2130968908, 2130968912, 2130968917, 2130968934, 2130968935, 2130968938, 2130968939,
            2130968940, 2130969068, 2130969086, 2130969220, 2130969221, 2130969222, 2130969223, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969380, 2130969381, 2130969382, 2130969402, 2130969404, 2130969418, 2130969420, 2130969421,
            2130969422, 2130969445, 2130969446, 2130969447, 2130969448, 2130969479, 2130969480, 2130969523,
            2130969580, 2130969582, 2130969583, 2130969584, 2130969586, 2130969587, 2130969588, 2130969589,
            2130969600, 2130969601, 2130969657, 2130969658, 2130969660, 2130969661, 2130969693, 2130969707,
            2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
            2130969716};
    public static final int[] styleIds088 = {2130968622};
    /**
     * Ten consecutive values, 2130968719 through 2130968728, so here the element at index i is
     * 2130968719 + i; for example index 9 gives 2130968728. Most other arrays, such as styleIds087
     * above, break this pattern.
     */
    public static final int[] styleIds089 = {2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
            2130968725, 2130968726, 2130968727, 2130968728};
    /**
     * 16844359 at index 2 is the largest value of the smaller magnitude in these arrays, yet the
     * ascending order still puts it before 2130968623, since every larger-magnitude value exceeds
     * it.
     */
    public static final int[] styleIds018 = {16843173, 16843551, 16844359, 2130968623, 2130969135};
    public static final int[] styleIds019 = {16843015, 2130968702, 2130968709, 2130968710};
    /**
     * Nearly the same list as styleIds024: both agree up to index 33, then index 34 holds
     * 2130968845 here but 2130968921 there. This array also holds 2130969153 to 2130969155, while
     * styleIds024 holds 2130969347, which is absent here, so indices cannot be shared between the
     * two.
     */
    public static final int[] styleIds090 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968627, 2130968661, 2130968662, 2130968663, 2130968730, 2130968844, 2130968845,
            2130968921, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969032, 2130969051, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969208, 2130969213, 2130969345, 2130969346, 2130969388,
            2130969395, 2130969400, 2130969412, 2130969413, 2130969414, 2130969677, 2130969679, 2130969681,
            2130969698};
    /**
     * Long stretches match styleIds090, but the arrays part at index 1, which holds 16842965 here
     * and 16842960 there, so no index beyond 0 lines up between them.
     */
    public static final int[] styleIds091 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
            16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968661, 2130968662,
            2130968663, 2130968730, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968841,
            2130968844, 2130968845, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028,
            2130969029, 2130969030, 2130969031, 2130969032, 2130969051, 2130969142, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969209, 2130969213};
    public static final int[] styleIds022 = {2130969423, 2130969424, 2130969425, 2130969426};
    public static final int[] styleIds023 = {2130968847, 2130969399};
    public static final int[] styleIds024 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968627, 2130968661, 2130968662, 2130968663, 2130968730, 2130968844, 2130968921,
            2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
            2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969028, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969051, 2130969150, 2130969151, 2130969152, 2130969156, 2130969160,
            2130969161, 2130969162, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969179, 2130969184,
            2130969185, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969208, 2130969213, 2130969345, 2130969346, 2130969347, 2130969388,
            2130969395, 2130969400, 2130969412, 2130969413, 2130969414, 2130969677, 2130969679, 2130969681,
            2130969698};
    /**
     * Holds 16843189 and 16843190, which neither styleIds090 nor styleIds024 contains, but lacks
     * 2130969168 and 2130969191, which styleIds090 has. Each of these long arrays has to be edited
     * on its own; nothing here derives one from another.
     */
    public static final int[] styleIds092 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968626, 2130968627, 2130968661, 2130968662, 2130968663, 2130968730, 2130968840,
            2130968844, 2130968845, 2130968905, 2130968921, 2130969014, 2130969015, 2130969016, 2130969017,
            2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969026, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969051, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
            2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
            2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969213, 2130969345, 2130969346,
            2130969388, 2130969395, 2130969400, 2130969414, 2130969679, 2130969681};
    /**
     * Index 6 holds 2130968891 and index 7 holds 2130968893, and the last of its 11 values is
     * 2130969310, so an index cannot be worked out from a value's distance to the first element.
     */
    public static final int[] styleIds093 = {2130968634, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890,
            2130968891, 2130968893, 2130968894, 2130968895, 2130969310};
    public static final int[] styleIds027 = {2130968632, 2130968633, 2130968660, 2130968798, 2130968926, 2130969048,
            2130969478, 2130969624};
    public static final int[] styleIds094 = {2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041};
    /**
     * Five smaller-magnitude values, 16844082 to 16844144, fill indices 0 to 4; index 5 holds the
     * first larger one, 2130969033.
     */
    public static final int[] styleIds029 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969033,
            2130969042, 2130969043, 2130969044, 2130969686};
    /**
     * All twelve values lie in the smaller magnitude, so, like styleIds013, this array holds
     * nothing from the larger range.
     */
    public static final int[] styleIds030 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * 16843173 at index 0 is also the first element of styleIds018.
     */
    public static final int[] styleIds095 = {16843173, 16844052};
    public static final int[] styleIds096 = {2130968625, 2130968675, 2130968696, 2130968863, 2130968883, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969371, 2130969435, 2130969436, 2130969437, 2130969700};
    /**
     * Nineteen elements, the first ten running 16843551 to 16843560 without a gap. styleIds072
     * repeats the run from 16843552 onward, so 16843555, for example, sits at index 4 here but at
     * index 3 there.
     */
    public static final int[] styleIds033 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968885, 2130969047, 2130969345, 2130969347,
            2130969677, 2130969679, 2130969681};
    /**
     * Both this array and styleIds097 have 21 elements and agree on indices 0 to 15. From index 16
     * they part: this one runs 2130969702 to 2130969706, while styleIds097 runs 2130969701 to
     * 2130969705, so index 16 yields a different value in each even though the lengths match.
     */
    public static final int[] styleIds034 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968885, 2130969047, 2130969345, 2130969347, 2130969679, 2130969681,
            2130969702, 2130969703, 2130969704, 2130969705, 2130969706};
    public static final int[] styleIds035 = {};
    public static final int[] styleIds036 = {};
    public static final int[] styleIds037 = {};
    public static final int[] styleIds038 = {2130968885, 2130968921, 2130969047, 2130969132, 2130969347, 2130969388,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969472, 2130969679};
    public static final int[] styleIds097 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968885, 2130969047, 2130969345, 2130969347, 2130969679, 2130969681,
            2130969701, 2130969702, 2130969703, 2130969704, 2130969705};
    /**
     * Made only of larger-magnitude values; its last three, 2130969695 to 2130969697, are
     * consecutive, while the step from 2130969349 to 2130969363 at indices 3 and 4 is 14.
     */
    public static final int[] styleIds040 = {2130969047, 2130969347, 2130969348, 2130969349, 2130969363, 2130969365,
            2130969366, 2130969683, 2130969684, 2130969685, 2130969695, 2130969696, 2130969697};
    /**
     * Unlike styleIds090, it skips 16842960 and the block from 16843039 to 16843560, going
     * straight from 16843002 at index 6 to 16843701 at index 7.
     */
    public static final int[] styleIds098 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968730, 2130968844, 2130968845, 2130969051,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969213,
            2130969302, 2130969306, 2130969311, 2130969315};
    /**
     * 16842948 at index 1 is also the first element of styleIds090, styleIds091, styleIds024,
     * styleIds092 and styleIds098, so finding a value does not tell which array it came from.
     */
    public static final int[] styleIds042 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968910, 2130968915,
            2130969307, 2130969461};
    public static final int[] styleIds043 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleIds044 = {16843436, 16843437};
    public static final int[] styleIds099 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Contains every value of styleIds099 except 16843232, but at different positions: 16842766 is
     * index 0 there and index 1 here, because 16842754 comes first here. Thirteen
     * smaller-magnitude values fill indices 0 to 12 and ten larger ones fill 13 to 22.
     */
    public static final int[] styleIds046 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
            2130968624, 2130968848, 2130969079, 2130969080, 2130969362, 2130969459, 2130969663};
    public static final int[] styleIds100 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969408, 2130969506};
    public static final int[] styleIds101 = {2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
    public static final int[] styleIds102 = {2130968626, 2130968627, 2130968921, 2130969344, 2130969346, 2130969388,
            2130969412, 2130969413, 2130969414, 2130969679};
    public static final int[] styleIds103 = {2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341};
    public static final int[] styleIds051 = {2130969364, 2130969367};
    /**
     * Nine smaller-magnitude values occupy indices 0 to 8 and sixteen larger ones follow, 25 in
     * all. 2130969616 at index 20 is followed by 2130969618 at index 21, so the run breaks there.
     */
    public static final int[] styleIds052 = {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108,
            16843692, 16844085, 2130968676, 2130968677, 2130969438, 2130969595, 2130969596, 2130969597, 2130969598,
            2130969599, 2130969613, 2130969614, 2130969615, 2130969616, 2130969618, 2130969619, 2130969620,
            2130969621};
    public static final int[] styleIds053 = {2130968630, 2130968884, 2130969142, 2130969322, 2130969345, 2130969463};
    public static final int[] styleIds054 = {2130968900, 2130969143};
    public static final int[] styleIds104 = {2130969554, 2130969555, 2130969556};
    public static final int[] styleIds105 = {2130968774, 2130969553};
    /**
     * All 19 values come from the larger magnitude. They include the run 2130969482 to 2130969486
     * at indices 11 to 15 and end with 2130969665 to 2130969667.
     */
    public static final int[] styleIds106 = {2130968635, 2130968918, 2130968919, 2130968920, 2130969216, 2130969298,
            2130969305, 2130969350, 2130969358, 2130969369, 2130969434, 2130969482, 2130969483, 2130969484,
            2130969485, 2130969486, 2130969665, 2130969666, 2130969667};
    public static final int[] styleIds107 = {16843126, 16843465, 2130969370};
    public static final int[] styleIds108 = {2130969495};
    /**
     * Two smaller values come before three larger ones; 2130969184 and 2130969698 at indices 2 and
     * 4 also appear in styleIds090.
     */
    public static final int[] styleIds060 = {16842972, 16843551, 2130969184, 2130969345, 2130969698};
    public static final int[] styleIds061 = {2130969372, 2130969378};
    public static final int[] styleIds062 = {16842970, 16843039, 16843296, 16843364, 2130968779, 2130968839,
            2130968901, 2130969050, 2130969081, 2130969141, 2130969415, 2130969416, 2130969443, 2130969444,
            2130969511, 2130969520, 2130969699};
    public static final int[] styleIds109 = {16842930, 16843126, 16843131, 16843362, 2130969403};
    /**
     * 2130968846 is index 1 here and index 0 of styleIds074, a second case of one value sitting at
     * different positions in different arrays.
     */
    public static final int[] styleIds110 = {16842960, 2130968846};
    /**
     * Same six values as styleIds083. Nothing links the two declarations, so a change made to one
     * declaration does not reach the other.
     */
    public static final int[] styleIds065 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleIds066 = {16843161};
    public static final int[] styleIds067 = {2130968902};
    /**
     * 16843074 at index 2 is also the first element of styleIds012. The remaining eleven values,
     * from index 3 on, are all of the larger magnitude.
     */
    public static final int[] styleIds068 = {16843044, 16843045, 16843074, 2130969464, 2130969481, 2130969521,
            2130969522, 2130969524, 2130969630, 2130969631, 2130969632, 2130969668, 2130969675, 2130969676};
    /**
     * Shares 16842901 to 16842903 and 16843105 to 16843108 with styleIds070, but also holds
     * 16842904, 16842906 and 16842907, while styleIds070 holds 16843087 instead. As a result
     * 16843105 is index 6 here and index 4 there.
     */
    public static final int[] styleIds069 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969034, 2130969043, 2130969557, 2130969612};
    public static final int[] styleIds070 = {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
            16843108, 16843692, 2130968676, 2130968677, 2130969603, 2130969613, 2130969614};
    /**
     * 2130968849 to 2130968854 form a run of six here that also appears in styleIds079, but it
     * starts at index 5 here and at index 3 there; this array has 30 elements in all.
     */
    public static final int[] styleIds071 = {16842927, 16843072, 2130968703, 2130968787, 2130968788, 2130968849,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130969235, 2130969237, 2130969300,
            2130969308, 2130969352, 2130969353, 2130969403, 2130969512, 2130969514, 2130969515, 2130969642,
            2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969653, 2130969654};
    /**
     * Twelve elements, ending with 2130969677, which styleIds033 holds at index 16.
     */
    public static final int[] styleIds072 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969677};
    public static final int[] styleIds073 = {16842960, 2130968642, 2130968842, 2130968843, 2130968936, 2130969143,
            2130969342, 2130969388, 2130969489, 2130969678, 2130969680};
    /**
     * After 2130968846 at index 0 come four consecutive values, 2130969428 to 2130969431, at
     * indices 1 to 4.
     */
    public static final int[] styleIds074 = {2130968846, 2130969428, 2130969429, 2130969430, 2130969431};
    public static final int[] styleIds075 = {16842752, 16842970, 2130969374, 2130969377, 2130969622};
    public static final int[] styleIds076 = {16842964, 2130968652, 2130968653};
    public static final int[] styleIds077 = {16842960, 16842994, 16842995};
    /**
     * Fifteen elements: 16842960 at index 0, followed by fourteen larger ones beginning with the
     * pair 2130968576 and 2130968577.
     */
    public static final int[] styleIds078 = {16842960, 2130968576, 2130968577, 2130968773, 2130968936, 2130969082,
            2130969083, 2130969342, 2130969347, 2130969368, 2130969388, 2130969451, 2130969678, 2130969687,
            2130969694};
    /**
     * Last array, with the single value 2130968841, which styleIds091 also contains, between
     * 2130968772 and 2130968844.
     */
    public static final int[] styleIds111 = {2130968841};

    /**
     * Being the only constructor, its private access keeps any code outside this class from
     * writing new ResourceIds(); every member is static, so an instance would add no state.
     */
    private ResourceIds() {}
}
