/*
 * Wraps a native LSM303 object known only by its address, forwarding each getter to a static
 * native method in javaupm_lsm303JNI with that address and the wrapper. Public constructors get
 * the address from a native factory and take ownership; delete frees an owned object once and
 * clears the address, and finalize calls delete on collection.
 */
package pelridor;

public class LSM303 {
  /**
   * Native address; it becomes 0 once delete has run.
   */
  private long swigCPtr;
  /**
   * Cleared before freeing, so delete never frees the same native object twice.
   */
  protected boolean swigCMemOwn;

  protected LSM303(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LSM303 obj) {
    // A null wrapper maps to 0, so native callers receive a null address rather than an exception
    // being thrown here.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so concurrent calls, including the one from finalize, free the object at most
   * once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_lsm303JNI.delete_LSM303(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LSM303(int accel_addr, int mag_addr, int i2c_devnum, int power) {
    // Overloads with fewer arguments call a different native factory, which supplies the omitted
    // values itself.
    this(javaupm_lsm303JNI.new_LSM303__SWIG_0(accel_addr, mag_addr, i2c_devnum, power), true);
  }

  public LSM303(int accel_addr, int mag_addr, int i2c_devnum) {
    this(javaupm_lsm303JNI.new_LSM303__SWIG_1(accel_addr, mag_addr, i2c_devnum), true);
  }

  public LSM303(int accel_addr, int mag_addr) {
    this(javaupm_lsm303JNI.new_LSM303__SWIG_2(accel_addr, mag_addr), true);
  }

  public LSM303(int accel_addr) {
    this(javaupm_lsm303JNI.new_LSM303__SWIG_3(accel_addr), true);
  }

  public float getHeading() {
    return javaupm_lsm303JNI.LSM303_getHeading(swigCPtr, this);
  }

  public int getCoordinates() {
    return javaupm_lsm303JNI.LSM303_getCoordinates(swigCPtr, this);
  }

  public int getAcceleration() {
    return javaupm_lsm303JNI.LSM303_getAcceleration(swigCPtr, this);
  }

  public short[] getRawCoorData() {
    return javaupm_lsm303JNI.LSM303_getRawCoorData(swigCPtr, this);
  }

  public short getCoorX() {
    return javaupm_lsm303JNI.LSM303_getCoorX(swigCPtr, this);
  }

  public short getCoorY() {
    return javaupm_lsm303JNI.LSM303_getCoorY(swigCPtr, this);
  }

  public short getCoorZ() {
    return javaupm_lsm303JNI.LSM303_getCoorZ(swigCPtr, this);
  }

  public short[] getRawAccelData() {
    return javaupm_lsm303JNI.LSM303_getRawAccelData(swigCPtr, this);
  }

  public short getAccelX() {
    return javaupm_lsm303JNI.LSM303_getAccelX(swigCPtr, this);
  }

  public short getAccelY() {
    return javaupm_lsm303JNI.LSM303_getAccelY(swigCPtr, this);
  }

  public short getAccelZ() {
    return javaupm_lsm303JNI.LSM303_getAccelZ(swigCPtr, this);
  }

}
