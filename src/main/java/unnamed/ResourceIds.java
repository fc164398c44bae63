/*
 * Supplies fixed integer data as public static fields and computes nothing. The int constants are
 * small non-negative positions, from 0 up to 71. The int arrays are lists of ids, each non-empty
 * one in strictly ascending order with no repeats, and two of them are empty. No code in the class
 * links a given constant to a given array. A position only has meaning against the array it is
 * used with, and it must be below that array's length.
 */
package unnamed;

/**
 * Attribute index constants and attribute id arrays used to read styled attributes.
 */
public final class ResourceIds {
  /**
   * A public static final int set from a literal is a compile-time constant. javac copies the
   * value 20 into every class that reads RES_A0, so after changing it, those classes must be
   * recompiled or they keep using 20. The arrays further down are not constants in this sense and
   * are read through the field at run time.
   */
  public static final int RES_A0 = 20;

  /**
   * Many constants share a value; RES_A1 and RES_A4 are both 0. Two such constants can't both
   * label cases of one switch, because duplicate case labels don't compile. Two equal values don't
   * make the constants interchangeable, since editing one leaves the other as it was.
   */
  public static final int RES_A1 = 0;

  public static final int RES_A2 = 1;

  public static final int RES_A3 = 3;

  /**
   * RES_A4 through RES_E4 rise by one, from 0 to 4.
   */
  public static final int RES_A4 = 0;

  /**
   * RES_A7 starts a run that climbs by one per capital letter, from 5 here to RES_Z7 = 30. RES_a8
   * = 31 carries the climb on, and the lowercase constants ending in 8 keep rising by one through
   * RES_z8 = 56.
   */
  public static final int RES_A7 = 5;

  /**
   * RES_A8 = 57 follows RES_z8 = 56. The capital constants ending in 8 then rise by one through
   * RES_C8 = 59, and rise again by one from RES_D8 = 62 up to RES_M8 = 71. That is the largest
   * value in the class.
   */
  public static final int RES_A8 = 57;

  public static final int RES_B0 = 21;

  public static final int RES_B1 = 1;

  public static final int RES_B2 = 2;

  public static final int RES_B4 = 1;

  public static final int RES_B7 = 6;

  public static final int RES_B8 = 58;

  public static final int RES_C0 = 23;

  public static final int RES_C3 = 1;

  public static final int RES_C4 = 2;

  public static final int RES_C7 = 7;

  public static final int RES_C8 = 59;

  public static final int RES_D1 = 0;

  public static final int RES_D3 = 2;

  public static final int RES_D4 = 3;

  /**
   * RES_D6 through RES_Z6 rise by one per letter, from 0 to 22, with no repeats inside the run.
   */
  public static final int RES_D6 = 0;

  public static final int RES_D7 = 8;

  public static final int RES_D8 = 62;

  public static final int RES_E1 = 1;

  public static final int RES_E3 = 3;

  public static final int RES_E4 = 4;

  public static final int RES_E6 = 1;

  public static final int RES_E7 = 9;

  public static final int RES_E8 = 63;

  public static final int RES_F1 = 2;

  public static final int RES_F3 = 4;

  public static final int RES_F5 = 0;

  public static final int RES_F6 = 2;

  public static final int RES_F7 = 10;

  public static final int RES_F8 = 64;

  /**
   * RES_G begins a run of single-letter-suffix constants that rise by one, from 0 here to RES_Z =
   * 19.
   */
  public static final int RES_G = 0;

  public static final int RES_G3 = 6;

  public static final int RES_G6 = 3;

  public static final int RES_G7 = 11;

  public static final int RES_G8 = 65;

  public static final int RES_H = 1;

  public static final int RES_H3 = 7;

  public static final int RES_H6 = 4;

  public static final int RES_H7 = 12;

  public static final int RES_H8 = 66;

  public static final int RES_I = 2;

  /**
   * RES_I0 starts a run rising by one per capital letter, from 0 to RES_Z0 = 17.
   */
  public static final int RES_I0 = 0;

  public static final int RES_I3 = 8;

  public static final int RES_I6 = 5;

  public static final int RES_I7 = 13;

  public static final int RES_I8 = 67;

  public static final int RES_J = 3;

  public static final int RES_J0 = 1;

  public static final int RES_J3 = 9;

  public static final int RES_J6 = 6;

  public static final int RES_J7 = 14;

  public static final int RES_J8 = 68;

  public static final int RES_K = 4;

  public static final int RES_K0 = 2;

  public static final int RES_K5 = 0;

  public static final int RES_K6 = 7;

  public static final int RES_K7 = 15;

  public static final int RES_K8 = 69;

  public static final int RES_L = 5;

  public static final int RES_L0 = 3;

  /**
   * RES_L3 through RES_U3 count 0 to 9 by ones. RES_X3, RES_Y3 and RES_Z3 then start over at 0, 1
   * and 2, so these values repeat values found earlier in the same suffix group.
   */
  public static final int RES_L3 = 0;

  public static final int RES_L6 = 8;

  public static final int RES_L7 = 16;

  public static final int RES_L8 = 70;

  public static final int RES_M = 6;

  public static final int RES_M0 = 4;

  public static final int RES_M3 = 1;

  public static final int RES_M5 = 0;

  public static final int RES_M6 = 9;

  public static final int RES_M7 = 17;

  /**
   * RES_M8 = 71 is the highest value of any constant here. Used as an index, it is in range only
   * for an array of at least 72 ids. For example, RES_ARR_u7 holds exactly 72, so 71 there is its
   * last position.
   */
  public static final int RES_M8 = 71;

  public static final int RES_N = 7;

  public static final int RES_N0 = 5;

  public static final int RES_N3 = 2;

  public static final int RES_N6 = 10;

  public static final int RES_N7 = 18;

  public static final int RES_O = 8;

  public static final int RES_O0 = 6;

  public static final int RES_O3 = 3;

  public static final int RES_O6 = 11;

  public static final int RES_O7 = 19;

  /**
   * RES_O8, RES_P8 and RES_Q8 restart at 0, 1 and 2. The 8 suffix therefore does not mark one
   * unbroken run of values, so compare these constants by value, not by name.
   */
  public static final int RES_O8 = 0;

  public static final int RES_P = 9;

  public static final int RES_P0 = 7;

  public static final int RES_P3 = 4;

  public static final int RES_P6 = 12;

  public static final int RES_P7 = 20;

  public static final int RES_P8 = 1;

  public static final int RES_Q = 10;

  public static final int RES_Q0 = 8;

  public static final int RES_Q3 = 5;

  /**
   * RES_Q5 = 0 begins a run that goes up by one per letter to RES_Z5 = 9. RES_F5, RES_K5 and
   * RES_M5 also hold 0.
   */
  public static final int RES_Q5 = 0;

  public static final int RES_Q6 = 13;

  public static final int RES_Q7 = 21;

  public static final int RES_Q8 = 2;

  public static final int RES_R = 11;

  public static final int RES_R0 = 9;

  public static final int RES_R3 = 6;

  public static final int RES_R5 = 1;

  public static final int RES_R6 = 14;

  public static final int RES_R7 = 22;

  public static final int RES_S = 12;

  public static final int RES_S0 = 10;

  public static final int RES_S3 = 7;

  /**
   * RES_S4 through RES_Z4 climb by one from 0 to 7, repeating values 0 through 4 already held by
   * RES_A4 through RES_E4.
   */
  public static final int RES_S4 = 0;

  public static final int RES_S5 = 2;

  public static final int RES_S6 = 15;

  public static final int RES_S7 = 23;

  public static final int RES_T = 13;

  public static final int RES_T0 = 11;

  public static final int RES_T3 = 8;

  public static final int RES_T4 = 1;

  public static final int RES_T5 = 3;

  public static final int RES_T6 = 16;

  public static final int RES_T7 = 24;

  public static final int RES_U = 14;

  public static final int RES_U0 = 12;

  /**
   * RES_U1 is 0 and RES_V1 is 2. From RES_V1 the capital constants ending in 1 rise by one to
   * RES_Z1 = 6.
   */
  public static final int RES_U1 = 0;

  public static final int RES_U3 = 9;

  public static final int RES_U4 = 2;

  public static final int RES_U5 = 4;

  public static final int RES_U6 = 17;

  public static final int RES_U7 = 25;

  public static final int RES_V = 15;

  public static final int RES_V0 = 13;

  public static final int RES_V1 = 2;

  /**
   * RES_V2 through RES_Z2 rise by one from 0 to 4.
   */
  public static final int RES_V2 = 0;

  public static final int RES_V4 = 3;

  public static final int RES_V5 = 5;

  public static final int RES_V6 = 18;

  public static final int RES_V7 = 26;

  public static final int RES_W = 16;

  public static final int RES_W0 = 14;

  public static final int RES_W1 = 3;

  public static final int RES_W2 = 1;

  public static final int RES_W4 = 4;

  public static final int RES_W5 = 6;

  public static final int RES_W6 = 19;

  public static final int RES_W7 = 27;

  public static final int RES_X = 17;

  public static final int RES_X0 = 15;

  public static final int RES_X1 = 4;

  public static final int RES_X2 = 2;

  public static final int RES_X3 = 0;

  public static final int RES_X4 = 5;

  public static final int RES_X5 = 7;

  public static final int RES_X6 = 20;

  public static final int RES_X7 = 28;

  public static final int RES_Y = 18;

  public static final int RES_Y0 = 16;

  public static final int RES_Y1 = 5;

  public static final int RES_Y2 = 3;

  public static final int RES_Y3 = 1;

  public static final int RES_Y4 = 6;

  public static final int RES_Y5 = 8;

  public static final int RES_Y6 = 21;

  public static final int RES_Y7 = 29;

  public static final int RES_Z = 19;

  public static final int RES_Z0 = 17;

  public static final int RES_Z1 = 6;

  public static final int RES_Z2 = 4;

  public static final int RES_Z3 = 2;

  public static final int RES_Z4 = 7;

  public static final int RES_Z5 = 9;

  public static final int RES_Z6 = 22;

  public static final int RES_Z7 = 30;

  /**
   * RES_a0 = 20 and RES_b0 = 21 equal RES_A0 and RES_B0. They don't extend the RES_I0 to RES_Z0
   * run, which stops at 17.
   */
  public static final int RES_a0 = 20;

  /**
   * RES_a1 through RES_t1 climb by one from 18 to 37. RES_u1 is then 39, two above RES_t1, and the
   * run goes on by one to RES_w1 = 41.
   */
  public static final int RES_a1 = 18;

  public static final int RES_a3 = 5;

  public static final int RES_a4 = 3;

  /**
   * RES_a5 to RES_t5 climb by one from 8 to 27. RES_u5 then sits at 30, and the run continues by
   * one to RES_y5 = 34.
   */
  public static final int RES_a5 = 8;

  public static final int RES_a7 = 23;

  public static final int RES_a8 = 31;

  public static final int RES_b0 = 21;

  public static final int RES_b1 = 19;

  public static final int RES_b2 = 0;

  public static final int RES_b4 = 4;

  public static final int RES_b5 = 9;

  public static final int RES_b7 = 24;

  public static final int RES_b8 = 32;

  public static final int RES_c1 = 20;

  public static final int RES_c2 = 1;

  public static final int RES_c3 = 0;

  public static final int RES_c4 = 6;

  public static final int RES_c5 = 10;

  public static final int RES_c6 = 2;

  public static final int RES_c7 = 25;

  public static final int RES_c8 = 33;

  public static final int RES_d1 = 21;

  public static final int RES_d3 = 1;

  public static final int RES_d4 = 7;

  public static final int RES_d5 = 11;

  public static final int RES_d6 = 3;

  public static final int RES_d7 = 26;

  public static final int RES_d8 = 34;

  public static final int RES_e1 = 22;

  public static final int RES_e2 = 0;

  public static final int RES_e3 = 2;

  public static final int RES_e4 = 8;

  public static final int RES_e5 = 12;

  public static final int RES_e6 = 4;

  public static final int RES_e8 = 35;

  public static final int RES_f1 = 23;

  public static final int RES_f2 = 1;

  public static final int RES_f3 = 3;

  public static final int RES_f4 = 9;

  public static final int RES_f5 = 13;

  public static final int RES_f6 = 5;

  /**
   * RES_f7 through RES_p7 rise by one from 0 to 10. RES_q7 = 12 and RES_r7 = 14 then step by two,
   * and RES_t7 starts again at 0.
   */
  public static final int RES_f7 = 0;

  public static final int RES_f8 = 36;

  /**
   * RES_g0 through RES_z0 rise by one from 0 to 19. This matches RES_G through RES_Z value for
   * value, yet each is its own constant.
   */
  public static final int RES_g0 = 0;

  public static final int RES_g1 = 24;

  public static final int RES_g2 = 2;

  public static final int RES_g3 = 4;

  public static final int RES_g4 = 10;

  public static final int RES_g5 = 14;

  public static final int RES_g6 = 6;

  public static final int RES_g7 = 1;

  public static final int RES_g8 = 37;

  public static final int RES_h0 = 1;

  public static final int RES_h1 = 25;

  public static final int RES_h2 = 3;

  public static final int RES_h3 = 5;

  public static final int RES_h5 = 15;

  public static final int RES_h7 = 2;

  public static final int RES_h8 = 38;

  public static final int RES_i0 = 2;

  public static final int RES_i1 = 26;

  public static final int RES_i2 = 4;

  public static final int RES_i3 = 6;

  public static final int RES_i5 = 16;

  public static final int RES_i7 = 3;

  public static final int RES_i8 = 39;

  public static final int RES_j0 = 3;

  public static final int RES_j1 = 27;

  public static final int RES_j2 = 5;

  public static final int RES_j3 = 7;

  public static final int RES_j5 = 17;

  public static final int RES_j7 = 4;

  public static final int RES_j8 = 40;

  public static final int RES_k0 = 4;

  public static final int RES_k1 = 28;

  public static final int RES_k2 = 6;

  public static final int RES_k3 = 8;

  /**
   * The lowercase constants ending in 4 come in short runs that each restart at 0. RES_k4 and
   * RES_l4 are 0 and 1, RES_n4 and RES_o4 are 0 and 1 again, RES_r4 to RES_t4 are 0 to 2, and
   * RES_v4 to RES_x4 are 0 to 2. Meanwhile RES_a4 through RES_g4 go 3, 4, 6, 7, 8, 9, 10.
   */
  public static final int RES_k4 = 0;

  public static final int RES_k5 = 18;

  /**
   * RES_k6 through RES_t6 rise by one from 0 to 9. RES_c6 through RES_g6 hold 2 to 6, the same
   * values as RES_m6 through RES_q6.
   */
  public static final int RES_k6 = 0;

  public static final int RES_k7 = 5;

  public static final int RES_k8 = 41;

  /**
   * The single-letter lowercase constants RES_l through RES_t count 0 to 8. RES_w, RES_x and RES_y
   * start over at 0, 1 and 2.
   */
  public static final int RES_l = 0;

  public static final int RES_l0 = 5;

  public static final int RES_l1 = 29;

  public static final int RES_l2 = 7;

  public static final int RES_l3 = 9;

  public static final int RES_l4 = 1;

  public static final int RES_l5 = 19;

  public static final int RES_l6 = 1;

  public static final int RES_l7 = 6;

  public static final int RES_l8 = 42;

  public static final int RES_m = 1;

  public static final int RES_m0 = 6;

  public static final int RES_m1 = 30;

  public static final int RES_m2 = 8;

  public static final int RES_m3 = 10;

  public static final int RES_m5 = 20;

  public static final int RES_m6 = 2;

  public static final int RES_m7 = 7;

  public static final int RES_m8 = 43;

  public static final int RES_n = 2;

  public static final int RES_n0 = 7;

  public static final int RES_n1 = 31;

  public static final int RES_n2 = 9;

  public static final int RES_n3 = 11;

  public static final int RES_n4 = 0;

  public static final int RES_n5 = 21;

  public static final int RES_n6 = 3;

  public static final int RES_n7 = 8;

  public static final int RES_n8 = 44;

  public static final int RES_o = 3;

  public static final int RES_o0 = 8;

  public static final int RES_o1 = 32;

  public static final int RES_o2 = 10;

  public static final int RES_o3 = 12;

  public static final int RES_o4 = 1;

  public static final int RES_o5 = 22;

  public static final int RES_o6 = 4;

  public static final int RES_o7 = 9;

  public static final int RES_o8 = 45;

  public static final int RES_p = 4;

  public static final int RES_p0 = 9;

  public static final int RES_p1 = 33;

  public static final int RES_p2 = 11;

  public static final int RES_p3 = 13;

  public static final int RES_p5 = 23;

  public static final int RES_p6 = 5;

  public static final int RES_p7 = 10;

  public static final int RES_p8 = 46;

  public static final int RES_q = 5;

  public static final int RES_q0 = 10;

  public static final int RES_q1 = 34;

  public static final int RES_q2 = 12;

  public static final int RES_q3 = 14;

  public static final int RES_q5 = 24;

  public static final int RES_q6 = 6;

  public static final int RES_q7 = 12;

  public static final int RES_q8 = 47;

  public static final int RES_r = 6;

  public static final int RES_r0 = 11;

  public static final int RES_r1 = 35;

  /**
   * RES_r2 and RES_r3 both hold 15, and RES_s2 and RES_s3 both hold 16. The lowercase constants
   * ending in 2 run by one from 0 at RES_e2 to 12 at RES_q2 and then reach 15 here. The ones
   * ending in 3 climb by one, unbroken, from 0 at RES_c3 to 16 at RES_s3.
   */
  public static final int RES_r2 = 15;

  public static final int RES_r3 = 15;

  public static final int RES_r4 = 0;

  public static final int RES_r5 = 25;

  public static final int RES_r6 = 7;

  public static final int RES_r7 = 14;

  public static final int RES_r8 = 48;

  public static final int RES_s = 7;

  public static final int RES_s0 = 12;

  public static final int RES_s1 = 36;

  public static final int RES_s2 = 16;

  public static final int RES_s3 = 16;

  public static final int RES_s4 = 1;

  public static final int RES_s5 = 26;

  public static final int RES_s6 = 8;

  public static final int RES_s8 = 49;

  public static final int RES_t = 8;

  public static final int RES_t0 = 13;

  public static final int RES_t1 = 37;

  /**
   * RES_t3 is 19, three above RES_s3. The constants ending in 3 then go on by one to RES_v3 = 21.
   */
  public static final int RES_t3 = 19;

  public static final int RES_t4 = 2;

  public static final int RES_t5 = 27;

  public static final int RES_t6 = 9;

  public static final int RES_t7 = 0;

  public static final int RES_t8 = 50;

  public static final int RES_u0 = 14;

  public static final int RES_u1 = 39;

  public static final int RES_u2 = 0;

  public static final int RES_u3 = 20;

  public static final int RES_u5 = 30;

  public static final int RES_u8 = 51;

  public static final int RES_v0 = 15;

  public static final int RES_v1 = 40;

  public static final int RES_v3 = 21;

  public static final int RES_v4 = 0;

  public static final int RES_v5 = 31;

  public static final int RES_v7 = 0;

  public static final int RES_v8 = 52;

  public static final int RES_w = 0;

  public static final int RES_w0 = 16;

  public static final int RES_w1 = 41;

  public static final int RES_w4 = 1;

  public static final int RES_w5 = 32;

  public static final int RES_w7 = 1;

  public static final int RES_w8 = 53;

  public static final int RES_x = 1;

  public static final int RES_x0 = 17;

  public static final int RES_x3 = 0;

  public static final int RES_x4 = 2;

  public static final int RES_x5 = 33;

  public static final int RES_x7 = 2;

  public static final int RES_x8 = 54;

  public static final int RES_y = 2;

  public static final int RES_y0 = 18;

  public static final int RES_y3 = 1;

  /**
   * RES_y5 = 34 would be the last valid position in a 35-id array such as RES_ARR_R4. One more,
   * 35, would throw there.
   */
  public static final int RES_y5 = 34;

  public static final int RES_y7 = 3;

  public static final int RES_y8 = 55;

  public static final int RES_z0 = 19;

  public static final int RES_z2 = 0;

  public static final int RES_z3 = 2;

  public static final int RES_z7 = 4;

  public static final int RES_z8 = 56;

  /**
   * Each id array is its own array object that every reader of the field shares; final fixes the
   * field's reference, not the elements. Ids run strictly ascending, as in 2130968652, 2130968659,
   * 2130968660 at the start here. That ordering lets java.util.Arrays.binarySearch find an id's
   * position in any of these arrays, and it stays true only if new ids are inserted in order.
   * 2130969020 sits at index 12 of this one.
   */
  public static final int[] RES_ARR_a = { 
    2130968652, 2130968659, 2130968660, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 
    2130968918, 2130968959, 2130968986, 2130968987, 2130969020, 2130969144, 2130969152, 2130969160, 
    2130969161, 2130969165, 2130969179, 2130969204, 2130969327, 2130969461, 2130969516, 2130969535, 
    2130969536, 2130969670, 2130969674, 2130969801, 2130969815 };

  /**
   * A one-element array, so only index 0 is in range. Its id, 16842931, is also the first id of
   * RES_ARR_P1, RES_ARR_P2 and RES_ARR_R4.
   */
  public static final int[] RES_ARR_b = {
    16842931
  };

  /**
   * Its single id, 16843071, also appears inside RES_ARR_F0, RES_ARR_K1, RES_ARR_L1, RES_ARR_N1,
   * RES_ARR_S8 and RES_ARR_u7. The arrays share that value, not storage, so changing an element
   * here leaves the others as they are.
   */
  public static final int[] RES_ARR_c = {
    16843071
  };

  /**
   * Zero-length: reading any index, even 0, throws ArrayIndexOutOfBoundsException, and an enhanced
   * for loop over it runs no times.
   */
  public static final int[] RES_ARR_d = {
  };

  /**
   * Five of these six ids also appear in RES_ARR_a: 2130968652, 2130968659, 2130969144, 2130969674
   * and 2130969815. Only 2130968816 does not. Their positions differ between the two arrays; for
   * example, 2130969815 is index 5 here but the last index of RES_ARR_a.
   */
  public static final int[] RES_ARR_e = {
    2130968652, 2130968659, 2130968816, 2130969144, 2130969674, 2130969815
  };

  public static final int[] RES_ARR_f = {
    2130969051, 2130969185
  };

  /**
   * Eight ids, so positions 0 to 7 are valid. The lone id below the 2130968727 range comes first,
   * as ascending order requires.
   */
  public static final int[] RES_ARR_g = {
    16842994, 2130968727, 2130968730, 2130969315, 2130969316, 2130969457, 2130969604, 2130969622
  };

  /**
   * Holds the same six ids, in the same order, as RES_ARR_w6. The two initializers still build
   * separate arrays, so RES_ARR_h == RES_ARR_w6 is false, while java.util.Arrays.equals on the
   * pair returns true.
   */
  public static final int[] RES_ARR_h = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * 16843161 is at index 1 here, at index 0 of RES_ARR_j, and is the only id of RES_ARR_x6. The
   * same id therefore sits at different positions in different arrays.
   */
  public static final int[] RES_ARR_i = {
    16842960, 16843161
  };

  public static final int[] RES_ARR_j = {
    16843161, 16843849, 16843850, 16843851
  };

  /**
   * Nine ids, valid positions 0 to 8. 2130969020 sits at index 3 here, after the three smaller
   * ids.
   */
  public static final int[] RES_ARR_k = {
    16842964, 16843919, 16844096, 2130969020, 2130969052, 2130969304, 2130969305, 2130969306, 
    2130969660
  };

  public static final int[] RES_ARR_u = {
    2130969651, 2130969652, 2130969656, 2130969657
  };

  /**
   * Three consecutive ids, 2130969301 to 2130969303, at positions 0, 1 and 2.
   */
  public static final int[] RES_ARR_v = {
    2130969301, 2130969302, 2130969303
  };

  /**
   * A second zero-length array. Like RES_ARR_d it holds nothing, yet it is a distinct object, so
   * RES_ARR_z == RES_ARR_d is false although both have length 0.
   */
  public static final int[] RES_ARR_z = {
  };

  public static final int[] RES_ARR_A = {
    16843033, 2130969640, 2130969798, 2130969799
  };

  public static final int[] RES_ARR_B = {
    16843074, 2130969791, 2130969792, 2130969793
  };

  public static final int[] RES_ARR_C = {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * Twenty-two ids, positions 0 to 21. The ids 2130969122, 2130969131, 2130969724 and 2130969773
   * appear here and again as the last four entries of RES_ARR_e7, while 2130969232 and 2130969308
   * sit between them only in this array.
   */
  public static final int[] RES_ARR_D = {
    16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968999, 2130969000, 
    2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969007, 2130969024, 2130969086, 
    2130969122, 2130969131, 2130969232, 2130969308, 2130969724, 2130969773
  };

  /**
   * Holds 127 ids, so positions 0 to 126 are valid. Every constant in the class, the largest being
   * 71, is in range for this array.
   */
  public static final int[] RES_ARR_E = {
    16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 
    2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 
    2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 
    2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 
    2130968607, 2130968608, 2130968613, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643, 
    2130968699, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968732, 2130968733, 
    2130968757, 2130968768, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835, 
    2130968836, 2130968861, 2130968863, 2130968885, 2130968928, 2130968977, 2130968982, 2130968983, 
    2130968989, 2130968994, 2130969011, 2130969012, 2130969016, 2130969017, 2130969019, 2130969160, 
    2130969177, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969318, 2130969319, 
    2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969489, 2130969490, 
    2130969491, 2130969515, 2130969517, 2130969540, 2130969542, 2130969543, 2130969544, 2130969571, 
    2130969576, 2130969578, 2130969579, 2130969633, 2130969634, 2130969687, 2130969747, 2130969749, 
    2130969750, 2130969751, 2130969753, 2130969754, 2130969755, 2130969756, 2130969762, 2130969763, 
    2130969818, 2130969819, 2130969821, 2130969822, 2130969871, 2130969881, 2130969882, 2130969883, 
    2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890
  };

  /**
   * Twenty-two ids; 2130969162 and 2130969163 are adjacent at indexes 15 and 16.
   */
  public static final int[] RES_ARR_F = {
    2130968653, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 
    2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130969162, 
    2130969163, 2130969384, 2130969468, 2130969470, 2130969869, 2130969870
  };

  public static final int[] RES_ARR_c0 = {
    16843065, 2130969149, 2130969180, 2130969397, 2130969596, 2130969598, 2130969831, 2130969834, 
    2130969839
  };

  public static final int[] RES_ARR_d0 = {
    2130968617, 2130968661, 2130969020, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 
    2130969075, 2130969076, 2130969153, 2130969392, 2130969460, 2130969482, 2130969484, 2130969485, 
    2130969550
  };

  public static final int[] RES_ARR_e0 = {
    16843072, 2130968905, 2130969198
  };

  public static final int[] RES_ARR_f0 = {
    16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968687, 2130968688, 2130968689, 
    2130968690, 2130968692, 2130968693, 2130968694, 2130968695, 2130969139, 2130969333, 2130969334, 
    2130969335, 2130969482, 2130969484, 2130969485, 2130969488, 2130969582, 2130969590, 2130969595
  };

  /**
   * A single id, so only index 0 is valid.
   */
  public static final int[] RES_ARR_D0 = {
    2130968626
  };

  public static final int[] RES_ARR_E0 = {
    2130969539, 2130969593
  };

  public static final int[] RES_ARR_F0 = {
    16843071, 16843072, 2130968743, 2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 
    2130968919, 2130968920, 2130968922, 2130968923, 2130968925
  };

  public static final int[] RES_ARR_G0 = {
    16843016, 2130968754, 2130968755, 2130968756
  };

  public static final int[] RES_ARR_H0 = {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968760, 2130968761, 
    2130968765, 2130968766, 2130968769, 2130968770, 2130968771, 2130968773, 2130968774, 2130968775, 
    2130968776, 2130968777, 2130968778, 2130968779, 2130968784, 2130968785, 2130968786, 2130968788, 
    2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969038, 
    2130969150, 2130969166, 2130969171, 2130969554, 2130969582, 2130969590, 2130969600, 2130969764, 
    2130969774
  };

  /**
   * Seven ids, positions 0 to 6. 2130969580 and 2130969625 also appear in RES_ARR_w3, at indexes 2
   * and 3.
   */
  public static final int[] RES_ARR_x1 = {
    2130968759, 2130968780, 2130968781, 2130968782, 2130969580, 2130969623, 2130969625
  };

  public static final int[] RES_ARR_y1 = {
    2130969181, 2130969183, 2130969184
  };

  public static final int[] RES_ARR_z1 = {
    2130968805, 2130968808
  };

  public static final int[] RES_ARR_C1 = {
    2130968806, 2130969364, 2130969581
  };

  public static final int[] RES_ARR_G1 = {
    2130968820, 2130968821, 2130968822, 2130968926, 2130969054, 2130969055, 2130969056, 2130969057, 
    2130969058, 2130969059, 2130969060, 2130969061, 2130969069, 2130969133, 2130969387, 2130969560, 
    2130969562, 2130969661, 2130969801, 2130969803, 2130969804, 2130969811, 2130969814, 2130969817
  };

  public static final int[] RES_ARR_H1 = {
    2130969245, 2130969246
  };

  public static final int[] RES_ARR_I1 = {
    16843173, 16843551, 16844359, 2130968627, 2130969228
  };

  public static final int[] RES_ARR_J1 = {
    16843015, 2130968724, 2130968734, 2130968735
  };

  public static final int[] RES_ARR_K1 = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 
    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 
    2130968634, 2130968681, 2130968682, 2130968683, 2130968752, 2130968909, 2130968998, 2130969102, 
    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 
    2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 
    2130969120, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 
    2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 
    2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 
    2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 
    2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 
    2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 
    2130969295, 2130969296, 2130969297, 2130969439, 2130969440, 2130969497, 2130969505, 2130969843, 
    2130969845, 2130969872
  };

  public static final int[] RES_ARR_L1 = {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 
    16843071, 16843072, 16843699, 16843700, 16843840, 2130968681, 2130968682, 2130968683, 2130968752, 
    2130968906, 2130968909, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 
    2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 
    2130969117, 2130969118, 2130969119, 2130969120, 2130969239, 2130969247, 2130969248, 2130969249, 
    2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 
    2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 
    2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 
    2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 
    2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 
    2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969300
  };

  public static final int[] RES_ARR_M1 = {
    2130968911, 2130969510
  };

  public static final int[] RES_ARR_N1 = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 
    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 
    16843770, 16843840, 2130968634, 2130968681, 2130968682, 2130968683, 2130968752, 2130968909, 
    2130968976, 2130968998, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 
    2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 
    2130969117, 2130969118, 2130969119, 2130969120, 2130969247, 2130969248, 2130969249, 2130969250, 
    2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 
    2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 
    2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 
    2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 
    2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 
    2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969439, 2130969440, 
    2130969497, 2130969505, 2130969843, 2130969845
  };

  public static final int[] RES_ARR_O1 = {
    2130969227, 2130969659
  };

  public static final int[] RES_ARR_P1 = {
    16842931, 2130969242, 2130969243, 2130969244, 2130969289, 2130969298, 2130969299
  };

  public static final int[] RES_ARR_Q1 = {
    2130968642, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960, 
    2130968961
  };

  public static final int[] RES_ARR_R1 = {
    2130968640, 2130968641, 2130968678, 2130968828, 2130969003, 2130969138, 2130969632, 2130969776
  };

  /**
   * Its only id, 2130969020, is the id shared most widely here. It sits at index 12 of RES_ARR_a,
   * 3 of RES_ARR_k, 2 of RES_ARR_d0, 4 of RES_ARR_d2, 1 of RES_ARR_T1 and 6 of RES_ARR_j6, and it
   * also appears in RES_ARR_b3, RES_ARR_P4, RES_ARR_R4 and RES_ARR_N5.
   */
  public static final int[] RES_ARR_S1 = {
    2130969020
  };

  public static final int[] RES_ARR_T1 = {
    2130968819, 2130969020, 2130969062, 2130969063, 2130969150, 2130969600, 2130969614
  };

  public static final int[] RES_ARR_a2 = {
    2130968684, 2130968685
  };

  public static final int[] RES_ARR_d2 = {
    16842766, 2130968661, 2130968662, 2130968696, 2130969020, 2130969038, 2130969077, 2130969078, 
    2130969150, 2130969164, 2130969386, 2130969533, 2130969554, 2130969582, 2130969590, 2130969600, 
    2130969861
  };

  /**
   * Its only id, 2130968684, is index 0 of RES_ARR_a2. The one-element array and the two-element
   * one are separate objects.
   */
  public static final int[] RES_ARR_t2 = {
    2130968684
  };

  public static final int[] RES_ARR_v2 = {
    2130969215, 2130969309
  };

  public static final int[] RES_ARR_w2 = {
    2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129
  };

  public static final int[] RES_ARR_x2 = {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969121, 2130969130, 2130969131, 
    2130969132, 2130969850
  };

  public static final int[] RES_ARR_y2 = {
    16843017, 16843264, 2130969135
  };

  public static final int[] RES_ARR_C2 = {
    16842755, 16842960, 16842961
  };

  /**
   * Keeps the first and last ids of RES_ARR_C2, 16842755 and 16842961, and drops C2's middle id
   * 16842960. 16842961 thus moves from index 2 in C2 to index 1 here.
   */
  public static final int[] RES_ARR_D2 = {
    16842755, 16842961
  };

  public static final int[] RES_ARR_E2 = {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 
    16844049, 16844050, 16844051
  };

  public static final int[] RES_ARR_F2 = {
    16843173, 16844052
  };

  public static final int[] RES_ARR_G2 = {
    2130968629, 2130968717, 2130968927, 2130968950, 2130969480, 2130969555, 2130969556, 2130969558, 
    2130969874
  };

  public static final int[] RES_ARR_H2 = {
    2130969333, 2130969334, 2130969335, 2130969482, 2130969484, 2130969485, 2130969488
  };

  /**
   * Eighteen ids. Indexes 1 to 11, from 16843552 through 16843840, hold exactly the eleven ids of
   * RES_ARR_T8, shifted up by one.
   */
  public static final int[] RES_ARR_I2 = {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
    16843560, 16843770, 16843840, 2130968952, 2130969137, 2130969439, 2130969441, 2130969843, 
    2130969845
  };

  public static final int[] RES_ARR_J2 = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
    16843840, 2130968952, 2130969137, 2130969439, 2130969441, 2130969843, 2130969845, 2130969876, 
    2130969877, 2130969878, 2130969879
  };

  public static final int[] RES_ARR_K2 = {
    2130968952, 2130968998, 2130969137, 2130969225, 2130969441, 2130969497, 2130969499, 2130969500, 
    2130969501, 2130969502, 2130969626, 2130969843
  };

  /**
   * Shares its first sixteen ids with RES_ARR_J2 and differs only at the tail. Here the tail is
   * 2130969875 through 2130969878; in J2 it is 2130969876 through 2130969879. Index 16 therefore
   * holds 2130969875 here but 2130969876 there, while both arrays have 20 ids.
   */
  public static final int[] RES_ARR_L2 = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
    16843840, 2130968952, 2130969137, 2130969439, 2130969441, 2130969843, 2130969845, 2130969875, 
    2130969876, 2130969877, 2130969878
  };

  public static final int[] RES_ARR_M2 = {
    2130969137, 2130969441, 2130969442, 2130969443, 2130969471, 2130969473, 2130969474, 2130969847, 
    2130969848, 2130969849
  };

  public static final int[] RES_ARR_N2 = {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 
    2130968681, 2130968682, 2130968683, 2130968752, 2130968909, 2130969247, 2130969248, 2130969249, 
    2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 
    2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 
    2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 
    2130969274, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 
    2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969290, 2130969291, 
    2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969385, 2130969389, 
    2130969396, 2130969400
  };

  public static final int[] RES_ARR_O2 = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968987, 2130968992, 2130969390, 2130969599
  };

  public static final int[] RES_ARR_P2 = {
    16842931, 16842996, 16842997, 16843137
  };

  public static final int[] RES_ARR_Q2 = {
    2130969178, 2130969182
  };

  public static final int[] RES_ARR_R2 = {
    16843436, 16843437
  };

  public static final int[] RES_ARR_S2 = {
    2130968654, 2130968655, 2130968656, 2130968657
  };

  public static final int[] RES_ARR_T2 = {
    2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341
  };

  public static final int[] RES_ARR_U2 = {
    16843296, 16843916, 2130969618, 2130969619, 2130969620, 2130969621
  };

  public static final int[] RES_ARR_b3 = {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968937, 
    2130969020, 2130969165, 2130969167, 2130969168, 2130969169, 2130969172, 2130969173, 2130969554, 
    2130969582, 2130969590, 2130969662, 2130969663, 2130969816
  };

  public static final int[] RES_ARR_w3 = {
    16842766, 2130968758, 2130969580, 2130969625
  };

  public static final int[] RES_ARR_B3 = {
    16843277, 2130968962, 2130968963, 2130968964, 2130968965, 2130969467, 2130969541, 2130969891, 
    2130969892, 2130969893
  };

  public static final int[] RES_ARR_K3 = {
    16843191, 16843192, 16843193, 16843194, 2130969196, 2130969208, 2130969209, 2130969216, 
    2130969217, 2130969221
  };

  public static final int[] RES_ARR_V3 = {
    16843237, 2130968746, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130969554, 
    2130969582, 2130969590, 2130969653, 2130969662, 2130969663
  };

  public static final int[] RES_ARR_W3 = {
    16843015, 2130968724, 2130968726, 2130968728, 2130968729, 2130968734, 2130968751, 2130968767, 
    2130969041, 2130969048, 2130969863
  };

  public static final int[] RES_ARR_h4 = {
    2130969654, 2130969655
  };

  public static final int[] RES_ARR_i4 = {
    2130968988, 2130968990, 2130968991, 2130968993, 2130969233
  };

  public static final int[] RES_ARR_j4 = {
    2130968734, 2130969863
  };

  /**
   * The pair 2130969582, 2130969590 also appears side by side in RES_ARR_f0, RES_ARR_H0,
   * RES_ARR_d2, RES_ARR_b3, RES_ARR_V3, RES_ARR_R4, RES_ARR_a6, RES_ARR_b6, RES_ARR_j6 and
   * RES_ARR_u7. Where the pair lands in each depends on that array's other ids.
   */
  public static final int[] RES_ARR_m4 = {
    2130969582, 2130969590
  };

  public static final int[] RES_ARR_p4 = {
    2130969779, 2130969780, 2130969781, 2130969835, 2130969836, 2130969837
  };

  public static final int[] RES_ARR_q4 = {
    16843958, 16844159, 2130969308
  };

  /**
   * Shares its last two ids, 16844159 and 2130969308, with RES_ARR_q4. The two arrays differ only
   * at index 0.
   */
  public static final int[] RES_ARR_u4 = {
    16842804, 16844159, 2130969308
  };

  public static final int[] RES_ARR_y4 = {
    2130968807, 2130969226
  };

  public static final int[] RES_ARR_z4 = {
    2130969328, 2130969330, 2130969460, 2130969671, 2130969802
  };

  /**
   * Its first five ids also appear in RES_ARR_G4. The sixth, 16843232, does not, since G4 jumps
   * from 16843231 to 16843233.
   */
  public static final int[] RES_ARR_F4 = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  public static final int[] RES_ARR_G4 = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 
    16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968628, 2130968912, 
    2130969172, 2130969173, 2130969469, 2130969597, 2130969824
  };

  public static final int[] RES_ARR_H4 = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969532, 2130969664
  };

  public static final int[] RES_ARR_I4 = {
    2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406
  };

  public static final int[] RES_ARR_J4 = {
    2130968634, 2130968998, 2130969438, 2130969440, 2130969497, 2130969843
  };

  public static final int[] RES_ARR_K4 = {
    2130969472, 2130969475
  };

  public static final int[] RES_ARR_L4 = {
    2130968638, 2130968951, 2130969239, 2130969407, 2130969439, 2130969601
  };

  public static final int[] RES_ARR_M4 = {
    2130968966, 2130969240
  };

  public static final int[] RES_ARR_N4 = {
    2130969721, 2130969722, 2130969723
  };

  public static final int[] RES_ARR_O4 = {
    16843093, 16843097, 16843173, 2130969332, 2130969582
  };

  public static final int[] RES_ARR_P4 = {
    2130968661, 2130969020, 2130969194, 2130969195, 2130969200, 2130969201, 2130969205, 2130969206, 
    2130969207, 2130969219, 2130969220, 2130969221, 2130969231, 2130969391
  };

  public static final int[] RES_ARR_Q4 = {
    2130969143, 2130969203, 2130969393, 2130969482, 2130969488
  };

  /**
   * Thirty-five ids, valid positions 0 to 34.
   */
  public static final int[] RES_ARR_R4 = {
    16842931, 16842964, 16842973, 16843039, 2130968701, 2130968990, 2130968991, 2130969009, 
    2130969020, 2130969143, 2130969195, 2130969197, 2130969199, 2130969200, 2130969201, 2130969202, 
    2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 
    2130969218, 2130969221, 2130969222, 2130969391, 2130969582, 2130969590, 2130969665, 2130969666, 
    2130969667, 2130969668, 2130969825
  };

  public static final int[] RES_ARR_z5 = {
    2130968804, 2130969720
  };

  public static final int[] RES_ARR_A5 = {
    2130968995, 2130968996, 2130968997, 2130969307, 2130969381, 2130969388, 2130969444, 2130969465, 
    2130969476, 2130969826, 2130969827, 2130969828
  };

  public static final int[] RES_ARR_B5 = {
    16843126, 16843465, 2130969479
  };

  public static final int[] RES_ARR_C5 = {
    2130969650
  };

  public static final int[] RES_ARR_D5 = {
    16842972, 16843551, 2130969278, 2130969439, 2130969872
  };

  public static final int[] RES_ARR_E5 = {
    2130969364
  };

  public static final int[] RES_ARR_G5 = {
    2130969398, 2130969868
  };

  public static final int[] RES_ARR_H5 = {
    2130969481, 2130969487
  };

  public static final int[] RES_ARR_I5 = {
    16842948, 16842987, 16842993, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 
    2130969241, 2130969553, 2130969631, 2130969641
  };

  public static final int[] RES_ARR_J5 = {
    2130969187
  };

  public static final int[] RES_ARR_L5 = {
    2130968691
  };

  public static final int[] RES_ARR_N5 = {
    16842804, 16843087, 16843088, 2130968967, 2130968969, 2130969020, 2130969134, 2130969151, 
    2130969460, 2130969662, 2130969663, 2130969800
  };

  public static final int[] RES_ARR_O5 = {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 
    2130968644, 2130968809, 2130968904, 2130968968, 2130969140, 2130969143, 2130969151, 2130969174, 
    2130969238, 2130969537, 2130969538, 2130969568, 2130969569, 2130969570, 2130969669, 2130969678, 
    2130969862, 2130969873
  };

  public static final int[] RES_ARR_P5 = {
    2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 
    2130968941, 2130968942
  };

  public static final int[] RES_ARR_a6 = {
    2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969582, 
    2130969590, 2130969662, 2130969663
  };

  public static final int[] RES_ARR_b6 = {
    16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968931, 2130969582, 2130969590
  };

  public static final int[] RES_ARR_h6 = {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969141, 2130969142, 2130969229, 2130969230, 
    2130969399, 2130969777, 2130969778, 2130969782, 2130969783, 2130969784, 2130969788, 2130969789, 
    2130969790, 2130969794, 2130969795, 2130969796, 2130969831, 2130969832, 2130969833, 2130969838
  };

  public static final int[] RES_ARR_i6 = {
    2130969628, 2130969629, 2130969630
  };

  public static final int[] RES_ARR_j6 = {
    16843039, 2130968610, 2130968635, 2130968658, 2130968661, 2130968662, 2130969020, 2130969382, 
    2130969582, 2130969590
  };

  public static final int[] RES_ARR_u6 = {
    16842930, 16843126, 16843131, 16843362, 2130969516
  };

  public static final int[] RES_ARR_v6 = {
    16842960, 2130968910
  };

  /**
   * An equal but separate copy of RES_ARR_h, so a write to an element of one is not seen through
   * the other.
   */
  public static final int[] RES_ARR_w6 = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * Its only id, 16843161, also appears in RES_ARR_i at index 1 and RES_ARR_j at index 0.
   */
  public static final int[] RES_ARR_x6 = {
    16843161
  };

  public static final int[] RES_ARR_y6 = {
    2130968970
  };

  public static final int[] RES_ARR_z6 = {
    16843044, 16843045, 16843074, 2130969603, 2130969639, 2130969683, 2130969684, 2130969688, 
    2130969785, 2130969786, 2130969787, 2130969830, 2130969840, 2130969841
  };

  /**
   * Its only id, 2130969863, is also the last entry of RES_ARR_W3 and RES_ARR_j4.
   */
  public static final int[] RES_ARR_A6 = {
    2130969863
  };

  public static final int[] RES_ARR_B6 = {
    16842754, 16842994, 16843087
  };

  /**
   * Twenty-seven ids. They run consecutively from 2130969691 to 2130969712, then continue with
   * 2130969714, 2130969715, 2130969717, 2130969718 and 2130969719.
   */
  public static final int[] RES_ARR_C6 = {
    2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 
    2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 
    2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969714, 2130969715, 
    2130969717, 2130969718, 2130969719
  };

  public static final int[] RES_ARR_e7 = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 
    16843108, 16843692, 16844165, 2130969122, 2130969131, 2130969724, 2130969773
  };

  public static final int[] RES_ARR_s7 = {
    2130969768
  };

  /**
   * Holds 72 ids, positions 0 to 71, so RES_M8 = 71, the largest constant, names its last
   * position.
   */
  public static final int[] RES_ARR_u7 = {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968706, 2130968707, 
    2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 
    2130968716, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969028, 
    2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969042, 
    2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969053, 
    2130969145, 2130969146, 2130969147, 2130969148, 2130969156, 2130969157, 2130969158, 2130969159, 
    2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969507, 2130969508, 2130969509, 
    2130969529, 2130969530, 2130969531, 2130969582, 2130969590, 2130969643, 2130969644, 2130969645, 
    2130969646, 2130969647, 2130969648, 2130969649, 2130969675, 2130969676, 2130969677
  };

  public static final int[] RES_ARR_N8 = {
    16842804, 2130969036, 2130969037
  };

  public static final int[] RES_ARR_R8 = {
    16842927, 16843072, 2130968725, 2130968817, 2130968818, 2130968913, 2130968914, 2130968915, 
    2130968916, 2130968917, 2130968918, 2130969327, 2130969329, 2130969383, 2130969391, 2130969458, 
    2130969459, 2130969516, 2130969670, 2130969672, 2130969673, 2130969801, 2130969805, 2130969806, 
    2130969807, 2130969808, 2130969809, 2130969810, 2130969812, 2130969813
  };

  public static final int[] RES_ARR_S8 = {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661
  };

  /**
   * Eleven ids: 16843552 through 16843560, then 16843770 and 16843840. Position k here holds the
   * id at position k + 1 of RES_ARR_I2, for k from 0 to 10.
   */
  public static final int[] RES_ARR_T8 = {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
    16843770, 16843840
  };

  public static final int[] RES_ARR_U8 = {
    16842960, 2130968650, 2130968907, 2130968908, 2130969014, 2130969240, 2130969436, 2130969497, 
    2130969642, 2130969842, 2130969844
  };

  public static final int[] RES_ARR_V8 = {
    2130968910, 2130969546, 2130969547, 2130969548, 2130969549
  };

  public static final int[] RES_ARR_W8 = {
    16842752, 16842970, 2130969483, 2130969486, 2130969775
  };

  public static final int[] RES_ARR_X8 = {
    16842964, 2130968661, 2130968662
  };

  /**
   * Its only id, 16842948, is the first id of RES_ARR_K1, RES_ARR_L1, RES_ARR_N1, RES_ARR_N2 and
   * RES_ARR_I5, and the second id of RES_ARR_O2.
   */
  public static final int[] RES_ARR_Y8 = {
    16842948
  };

  /**
   * Three ids at positions 0 to 2. 16842994 also appears in RES_ARR_g and RES_ARR_B6, at index 0
   * and index 1.
   */
  public static final int[] RES_ARR_Z8 = {
    16842960, 16842994, 16842995
  };
}
