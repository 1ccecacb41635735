/*
 * Declares the static native entry points that LSM303 and javaupm_lsm303Constants call, and loads
 * the javaupm_lsm303 shared library before any of them can run. Constant getters return ints and
 * the four factories return a native address as a long. Each instance method takes that address
 * plus the Java wrapper, which keeps the wrapper reachable for the length of the call, and
 * delete_LSM303 frees an address.
 */
package pelridor;

public class javaupm_lsm303JNI {
  static {
    try {
      // Runs once at class initialisation; the platform maps the name to a file such as
      // libjavaupm_lsm303.so on Linux.
      System.loadLibrary("javaupm_lsm303");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library failed to load. \n" + e);
      // Ends the whole JVM instead of rethrowing, so no native method here is ever reached without
      // the library.
      System.exit(1);
    }
  }

  public final static native int LSM303_MAG_get();
  public final static native int LSM303_ACC_get();
  public final static native int CTRL_REG1_A_get();
  public final static native int CTRL_REG2_A_get();
  public final static native int CTRL_REG3_A_get();
  public final static native int CTRL_REG4_A_get();
  public final static native int CTRL_REG5_A_get();
  public final static native int CRA_REG_M_get();
  public final static native int CRB_REG_M_get();
  public final static native int MR_REG_M_get();
  public final static native int OUT_X_H_M_get();
  public final static native int OUT_X_L_A_get();
  public final static native int OUT_X_H_A_get();
  public final static native int OUT_Y_L_A_get();
  public final static native int OUT_Y_H_A_get();
  public final static native int OUT_Z_L_A_get();
  public final static native int OUT_Z_H_A_get();
  public final static native int X_get();
  public final static native int Y_get();
  public final static native int Z_get();
  public final static native long new_LSM303__SWIG_0(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native long new_LSM303__SWIG_1(int jarg1, int jarg2, int jarg3);
  public final static native long new_LSM303__SWIG_2(int jarg1, int jarg2);
  public final static native long new_LSM303__SWIG_3(int jarg1);
  public final static native float LSM303_getHeading(long jarg1, LSM303 jarg1_);
  public final static native int LSM303_getCoordinates(long jarg1, LSM303 jarg1_);
  public final static native int LSM303_getAcceleration(long jarg1, LSM303 jarg1_);
  public final static native short[] LSM303_getRawCoorData(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getCoorX(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getCoorY(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getCoorZ(long jarg1, LSM303 jarg1_);
  public final static native short[] LSM303_getRawAccelData(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getAccelX(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getAccelY(long jarg1, LSM303 jarg1_);
  public final static native short LSM303_getAccelZ(long jarg1, LSM303 jarg1_);
  public final static native void delete_LSM303(long jarg1);
}
