/*
 * Exposes integer constants defined on the native side as interface fields, each read once through
 * a native getter when the interface is initialised, which first loads the native library through
 * javaupm_lsm303JNI's static block.
 */
package pelridor;

public interface javaupm_lsm303Constants {
  /**
   * These values are not compile-time constants, so Java code sees whatever the loaded library
   * reports, and they cannot serve as switch case labels.
   */
  public final static int LSM303_MAG = javaupm_lsm303JNI.LSM303_MAG_get();
  public final static int LSM303_ACC = javaupm_lsm303JNI.LSM303_ACC_get();
  public final static int CTRL_REG1_A = javaupm_lsm303JNI.CTRL_REG1_A_get();
  public final static int CTRL_REG2_A = javaupm_lsm303JNI.CTRL_REG2_A_get();
  public final static int CTRL_REG3_A = javaupm_lsm303JNI.CTRL_REG3_A_get();
  public final static int CTRL_REG4_A = javaupm_lsm303JNI.CTRL_REG4_A_get();
  public final static int CTRL_REG5_A = javaupm_lsm303JNI.CTRL_REG5_A_get();
  public final static int CRA_REG_M = javaupm_lsm303JNI.CRA_REG_M_get();
  public final static int CRB_REG_M = javaupm_lsm303JNI.CRB_REG_M_get();
  public final static int MR_REG_M = javaupm_lsm303JNI.MR_REG_M_get();
  public final static int OUT_X_H_M = javaupm_lsm303JNI.OUT_X_H_M_get();
  public final static int OUT_X_L_A = javaupm_lsm303JNI.OUT_X_L_A_get();
  public final static int OUT_X_H_A = javaupm_lsm303JNI.OUT_X_H_A_get();
  public final static int OUT_Y_L_A = javaupm_lsm303JNI.OUT_Y_L_A_get();
  public final static int OUT_Y_H_A = javaupm_lsm303JNI.OUT_Y_H_A_get();
  public final static int OUT_Z_L_A = javaupm_lsm303JNI.OUT_Z_L_A_get();
  public final static int OUT_Z_H_A = javaupm_lsm303JNI.OUT_Z_H_A_get();
  /**
   * X, Y and Z also come from native getters; their values are not fixed in Java.
   */
  public final static int X = javaupm_lsm303JNI.X_get();
  public final static int Y = javaupm_lsm303JNI.Y_get();
  public final static int Z = javaupm_lsm303JNI.Z_get();
}
