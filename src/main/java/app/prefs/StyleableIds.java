/*
 * Holds int constants and int arrays with no methods or logic. The INDEX_ constants all lie
 * between 0 and 35, and every STYLEABLE_ array lists its entries in strictly ascending order.
 * Nothing in the class links an index to an array, and an index is in bounds only for arrays
 * longer than its value.
 */
package app.prefs;

public final class StyleableIds {
    /**
     * INDEX_A0 through INDEX_Z0, followed by INDEX_LOWER_A1 and INDEX_LOWER_B1, take consecutive
     * values 8 to 35 in letter order: A0 is 8, B0 is 9, and Z0, twenty-five steps on, is 33.
     */
    public static final int INDEX_A0 = 8;
    public static final int INDEX_A1 = 0;
    public static final int INDEX_B0 = 9;
    public static final int INDEX_B1 = 1;
    public static final int INDEX_C0 = 10;
    public static final int INDEX_C1 = 2;
    /**
     * The bare-letter names INDEX_D to INDEX_O count 0 to 11, and INDEX_R stands apart at 0.
     * Several constants share each value: INDEX_A1, INDEX_D, INDEX_L1, INDEX_R and INDEX_LOWER_L0
     * are all 0, so a value alone can't tell them apart.
     */
    public static final int INDEX_D = 0;
    public static final int INDEX_D0 = 11;
    public static final int INDEX_D1 = 3;
    public static final int INDEX_E = 1;
    public static final int INDEX_E0 = 12;
    public static final int INDEX_E1 = 4;
    public static final int INDEX_F = 2;
    public static final int INDEX_F0 = 13;
    public static final int INDEX_F1 = 5;
    public static final int INDEX_G = 3;
    public static final int INDEX_G0 = 14;
    public static final int INDEX_G1 = 6;
    public static final int INDEX_H = 4;
    public static final int INDEX_H0 = 15;
    public static final int INDEX_H1 = 7;
    public static final int INDEX_I = 5;
    public static final int INDEX_I0 = 16;
    public static final int INDEX_I1 = 8;
    public static final int INDEX_J = 6;
    public static final int INDEX_J0 = 17;
    public static final int INDEX_J1 = 9;
    public static final int INDEX_K = 7;
    public static final int INDEX_K0 = 18;
    public static final int INDEX_L = 8;
    public static final int INDEX_L0 = 19;
    /**
     * INDEX_L1 restarts the suffix-1 run at 0 and reaches 9 at INDEX_U1, matching INDEX_A1 through
     * INDEX_J1 value for value.
     */
    public static final int INDEX_L1 = 0;
    public static final int INDEX_M = 9;
    public static final int INDEX_M0 = 20;
    public static final int INDEX_M1 = 1;
    public static final int INDEX_N = 10;
    public static final int INDEX_N0 = 21;
    public static final int INDEX_N1 = 2;
    public static final int INDEX_O = 11;
    public static final int INDEX_O0 = 22;
    public static final int INDEX_O1 = 3;
    public static final int INDEX_P0 = 23;
    public static final int INDEX_P1 = 4;
    public static final int INDEX_Q0 = 24;
    public static final int INDEX_Q1 = 5;
    public static final int INDEX_R = 0;
    public static final int INDEX_R0 = 25;
    public static final int INDEX_R1 = 6;
    public static final int INDEX_S0 = 26;
    public static final int INDEX_S1 = 7;
    public static final int INDEX_T0 = 27;
    public static final int INDEX_T1 = 8;
    public static final int INDEX_U0 = 28;
    public static final int INDEX_U1 = 9;
    public static final int INDEX_V0 = 29;
    public static final int INDEX_W0 = 30;
    public static final int INDEX_X0 = 31;
    public static final int INDEX_Y0 = 32;
    public static final int INDEX_Z0 = 33;
    /**
     * These two continue the suffix-0 run at 34 and 35. Since 35 is the largest index here, only
     * STYLEABLE_LOWER_O and STYLEABLE_LOWER_R0 are long enough for it.
     */
    public static final int INDEX_LOWER_A1 = 34;
    public static final int INDEX_LOWER_B1 = 35;
    /**
     * The INDEX_LOWER_ names form short runs from small starts: C0 to G0 take 0 to 4, L0 to O0
     * take 0 to 3, S0 to Z0 take 0 to 7, and S1 to U1 start at 4.
     */
    public static final int INDEX_LOWER_C0 = 0;
    public static final int INDEX_LOWER_D0 = 1;
    public static final int INDEX_LOWER_E0 = 2;
    public static final int INDEX_LOWER_F0 = 3;
    public static final int INDEX_LOWER_F1 = 1;
    public static final int INDEX_LOWER_G0 = 4;
    public static final int INDEX_LOWER_G1 = 2;
    public static final int INDEX_LOWER_I1 = 2;
    public static final int INDEX_LOWER_J1 = 3;
    public static final int INDEX_LOWER_L0 = 0;
    public static final int INDEX_LOWER_M0 = 1;
    public static final int INDEX_LOWER_N0 = 2;
    public static final int INDEX_LOWER_O0 = 3;
    public static final int INDEX_LOWER_P1 = 1;
    public static final int INDEX_LOWER_Q1 = 2;
    public static final int INDEX_LOWER_R1 = 3;
    /**
     * INDEX_LOWER_S to INDEX_LOWER_X and INDEX_LOWER_S0 to INDEX_LOWER_X0 hold the same values 0
     * to 5 pair by pair, so, for example, INDEX_LOWER_S equals INDEX_LOWER_S0.
     */
    public static final int INDEX_LOWER_S = 0;
    public static final int INDEX_LOWER_S0 = 0;
    public static final int INDEX_LOWER_S1 = 4;
    public static final int INDEX_LOWER_T = 1;
    public static final int INDEX_LOWER_T0 = 1;
    public static final int INDEX_LOWER_T1 = 5;
    public static final int INDEX_LOWER_U = 2;
    public static final int INDEX_LOWER_U0 = 2;
    public static final int INDEX_LOWER_U1 = 6;
    public static final int INDEX_LOWER_V = 3;
    public static final int INDEX_LOWER_V0 = 3;
    public static final int INDEX_LOWER_W = 4;
    public static final int INDEX_LOWER_W0 = 4;
    public static final int INDEX_LOWER_X = 5;
    public static final int INDEX_LOWER_X0 = 5;
    public static final int INDEX_LOWER_Y0 = 6;
    public static final int INDEX_LOWER_Z0 = 7;
    /**
     * This 29-entry array, like each one below, is in strictly ascending order with no repeated
     * entry. To keep that order, an added value goes at its sorted position.
     */
    public static final int[] STYLEABLE_LOWER_A = {2130968641, 2130968643, 2130968644, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968807, 2130968825, 2130968826, 2130968848, 2130968902, 2130968907, 2130968914, 2130968915, 2130968917, 2130968935, 2130968958, 2130969061, 2130969100, 2130969134, 2130969149, 2130969150, 2130969228, 2130969231, 2130969320, 2130969334};
    /**
     * Single-entry array. The same value also opens STYLEABLE_B and STYLEABLE_Z, but each of the
     * three is its own array object.
     */
    public static final int[] STYLEABLE_LOWER_B = {16842931};
    public static final int[] STYLEABLE_LOWER_C = {16843071};
    /**
     * Empty array of length 0, so any index into it, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_LOWER_D = new int[0];
    public static final int[] STYLEABLE_LOWER_E = {2130968641, 2130968643, 2130968737, 2130968902, 2130969231, 2130969334};
    public static final int[] STYLEABLE_LOWER_F = {2130968861, 2130968936};
    public static final int[] STYLEABLE_LOWER_G = {16842994, 2130968681, 2130968682, 2130969048, 2130969049, 2130969096, 2130969202, 2130969203};
    public static final int[] STYLEABLE_LOWER_H = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_LOWER_I = {16842960, 16843161};
    public static final int[] STYLEABLE_LOWER_J = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_LOWER_K = {16843033, 2130969214, 2130969318, 2130969319};
    public static final int[] STYLEABLE_LOWER_L = {16843074, 2130969315, 2130969316, 2130969317};
    public static final int[] STYLEABLE_LOWER_M = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_LOWER_N = {16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968830, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836, 2130968837, 2130968838, 2130968881, 2130968884, 2130968893, 2130968973, 2130969042, 2130969275, 2130969301};
    /**
     * The longest array here, with 125 entries, so every INDEX_ value from 0 to 35 falls inside
     * it.
     */
    public static final int[] STYLEABLE_LOWER_O = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968610, 2130968612, 2130968613, 2130968614, 2130968615, 2130968634, 2130968659, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968684, 2130968685, 2130968705, 2130968710, 2130968743, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968755, 2130968786, 2130968816, 2130968821, 2130968822, 2130968827, 2130968829, 2130968840, 2130968841, 2130968844, 2130968845, 2130968847, 2130968914, 2130968932, 2130969044, 2130969045, 2130969046, 2130969047, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969116, 2130969117, 2130969118, 2130969133, 2130969135, 2130969153, 2130969159, 2130969160, 2130969161, 2130969178, 2130969182, 2130969184, 2130969185, 2130969211, 2130969212, 2130969240, 2130969286, 2130969287, 2130969288, 2130969289, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969298, 2130969336, 2130969337, 2130969338, 2130969339, 2130969362, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374};
    public static final int[] STYLEABLE_LOWER_P = {16843534, 2130969184};
    public static final int[] STYLEABLE_LOWER_Q = {2130968619};
    public static final int[] STYLEABLE_LOWER_R = {16843247, 16843248, 16843249, 2130968824, 2130969234, 2130969235};
    public static final int[] STYLEABLE_LOWER_Y = {16843173, 16843551, 2130968620};
    public static final int[] STYLEABLE_LOWER_Z = {16843015, 2130968679, 2130968686, 2130968687};
    public static final int[] STYLEABLE_A = {2130968971, 2130969222};
    public static final int[] STYLEABLE_B = {16842931, 2130968981, 2130968982, 2130968983, 2130969027, 2130969036, 2130969037};
    public static final int[] STYLEABLE_C = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968817, 2130968818, 2130968819, 2130968823, 2130969103, 2130969136};
    public static final int[] STYLEABLE_P = {2130968632, 2130968633, 2130968649, 2130968742, 2130968834, 2130968897, 2130969210, 2130969310};
    public static final int[] STYLEABLE_Q = {2130969357};
    public static final int[] STYLEABLE_S = {2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891};
    public static final int[] STYLEABLE_T = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968883, 2130968892, 2130968893, 2130968894, 2130969345};
    public static final int[] STYLEABLE_U = {16842755, 16842960, 16842961};
    /**
     * Equals STYLEABLE_U with its middle entry left out.
     */
    public static final int[] STYLEABLE_V = {16842755, 16842961};
    public static final int[] STYLEABLE_W = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_X = {16843173, 16844052};
    public static final int[] STYLEABLE_Y = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968826, 2130968828, 2130969090, 2130969196};
    public static final int[] STYLEABLE_Z = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_LOWER_A0 = {16843436, 16843437};
    public static final int[] STYLEABLE_LOWER_B0 = {16842930, 16843256, 2130968856, 2130968857, 2130969357};
    public static final int[] STYLEABLE_LOWER_H0 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_LOWER_I0 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968609, 2130968621, 2130968773, 2130968926, 2130968927, 2130969107, 2130969195, 2130969340};
    public static final int[] STYLEABLE_LOWER_J0 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969146, 2130969226};
    /**
     * Equals the first four entries of STYLEABLE_LOWER_B0, which adds one more entry at the end.
     */
    public static final int[] STYLEABLE_LOWER_K0 = {16842930, 16843256, 2130968856, 2130968857};
    public static final int[] STYLEABLE_LOWER_P0 = {16843126, 16843465, 2130969111};
    public static final int[] STYLEABLE_LOWER_Q0 = {2130969217};
    /**
     * 36 entries at positions 0 to 35, exactly the span the INDEX_ constants cover;
     * INDEX_LOWER_B1, at 35, lands on its last slot.
     */
    public static final int[] STYLEABLE_LOWER_R0 = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968616, 2130968618, 2130968813, 2130968814, 2130968851, 2130968852, 2130968896, 2130968917, 2130968924, 2130968948, 2130968966, 2130968979, 2130969109, 2130969128, 2130969183, 2130969194, 2130969205, 2130969233, 2130969320, 2130969364};
    /**
     * Same four entries as STYLEABLE_LOWER_D1 on the next line, but the two are separate objects.
     * Comparing them with == gives false while Arrays.equals gives true, and changing an entry in
     * one leaves the other as it was.
     */
    public static final int[] STYLEABLE_LOWER_C1 = {16842994, 16843049, 16843050, 2130968617};
    public static final int[] STYLEABLE_LOWER_D1 = {16842994, 16843049, 16843050, 2130968617};
    public static final int[] STYLEABLE_LOWER_E1 = {16843239, 2130968937, 2130969110};
    public static final int[] STYLEABLE_LOWER_H1 = {16843039, 16843040, 2130969085, 2130969089};
    public static final int[] STYLEABLE_LOWER_K1 = {2130968704, 2130968820, 2130968842, 2130968846, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969181, 2130969238, 2130969239};
    public static final int[] STYLEABLE_LOWER_L1 = {2130969112, 2130969115};
    public static final int[] STYLEABLE_LOWER_M1 = {16842948, 16842993, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968980, 2130969164, 2130969209, 2130969215};
    public static final int[] STYLEABLE_LOWER_N1 = {16842970, 16843039, 16843296, 16843364, 2130968730, 2130968769, 2130968812, 2130968898, 2130968929, 2130968979, 2130969151, 2130969152, 2130969176, 2130969177, 2130969227, 2130969232, 2130969363};
    public static final int[] STYLEABLE_LOWER_O1 = {16842994, 16843062, 2130968611, 2130969095, 2130969180, 2130969200, 2130969354};
    public static final int[] STYLEABLE_LOWER_V1 = {16842930, 16843126, 16843131, 16843362, 2130969134};
    /**
     * Same six entries as STYLEABLE_LOWER_H, again as a separate array object.
     */
    public static final int[] STYLEABLE_LOWER_W1 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_LOWER_X1 = {16843161};
    public static final int[] STYLEABLE_LOWER_Y1 = {16843044, 16843045, 16843074, 2130969201, 2130969213, 2130969236, 2130969237, 2130969241, 2130969312, 2130969313, 2130969314, 2130969342, 2130969343, 2130969344};
    public static final int[] STYLEABLE_LOWER_Z1 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968824, 2130969234, 2130969235, 2130969242, 2130969243};
    /**
     * Same ten entries as STYLEABLE_LOWER_Z1 on the line above. Dropping their fourth, fifth,
     * ninth and tenth entries gives STYLEABLE_LOWER_R.
     */
    public static final int[] STYLEABLE_K1 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968824, 2130969234, 2130969235, 2130969242, 2130969243};
    public static final int[] STYLEABLE_V1 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968884, 2130968893, 2130969275, 2130969301};
    public static final int[] STYLEABLE_W1 = {16842927, 16843072, 2130968680, 2130968738, 2130968739, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130969061, 2130969062, 2130969084, 2130969091, 2130969098, 2130969099, 2130969134, 2130969228, 2130969229, 2130969230, 2130969320, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969332, 2130969333};
    public static final int[] STYLEABLE_X1 = {16842752, 16842970, 2130969113, 2130969114, 2130969309};
    public static final int[] STYLEABLE_Y1 = {16842964, 2130968645, 2130968646};
    public static final int[] STYLEABLE_Z1 = {16842960, 16842994, 16842995};

    /**
     * Private and empty, so the class is never instantiated and its members are read statically.
     */
    private StyleableIds() {
    }
}
