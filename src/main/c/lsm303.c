// javaupm_lsm303: the LSM303 accelerometer and magnetometer over Linux i2c-dev.
#include <jni.h>
#include <fcntl.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/ioctl.h>
#include <linux/i2c-dev.h>

enum { X, Y, Z };

typedef struct {
  int fd, accel_addr, mag_addr;
  short coor[3], accel[3];
} lsm303;

#define JNI(type, name) JNIEXPORT type JNICALL Java_pelridor_javaupm_1lsm303JNI_##name(JNIEnv *env, jclass cls
#define CONSTANT(name, value) JNI(jint, name##_1get)) { return value; }
#define METHOD(type, name) JNI(type, LSM303_1##name), jlong ptr, jobject obj)
#define S ((lsm303 *)(intptr_t)ptr)

CONSTANT(LSM303_1MAG, 0x1E) CONSTANT(LSM303_1ACC, 0x19)
CONSTANT(CTRL_1REG1_1A, 0x20) CONSTANT(CTRL_1REG2_1A, 0x21) CONSTANT(CTRL_1REG3_1A, 0x22)
CONSTANT(CTRL_1REG4_1A, 0x23) CONSTANT(CTRL_1REG5_1A, 0x24)
CONSTANT(CRA_1REG_1M, 0x00) CONSTANT(CRB_1REG_1M, 0x01) CONSTANT(MR_1REG_1M, 0x02)
CONSTANT(OUT_1X_1H_1M, 0x03) CONSTANT(OUT_1X_1L_1A, 0x28) CONSTANT(OUT_1X_1H_1A, 0x29)
CONSTANT(OUT_1Y_1L_1A, 0x2A) CONSTANT(OUT_1Y_1H_1A, 0x2B) CONSTANT(OUT_1Z_1L_1A, 0x2C)
CONSTANT(OUT_1Z_1H_1A, 0x2D)
CONSTANT(X, X) CONSTANT(Y, Y) CONSTANT(Z, Z)

// Writes one register; non-zero when the device does not acknowledge.
static int write_reg(lsm303 *s, int addr, int reg, int value) {
  unsigned char buf[2] = { reg, value };
  return ioctl(s->fd, I2C_SLAVE, addr) < 0 || write(s->fd, buf, 2) != 2;
}

static jlong create(JNIEnv *env, int accel_addr, int mag_addr, int i2c_devnum, int power) {
  char msg[64];
  lsm303 *s = calloc(1, sizeof *s);
  s->accel_addr = accel_addr;
  s->mag_addr = mag_addr;
  snprintf(msg, sizeof msg, "/dev/i2c-%d", i2c_devnum);
  if ((s->fd = open(msg, O_RDWR)) < 0) {
    snprintf(msg, sizeof msg, "cannot open /dev/i2c-%d", i2c_devnum);
  } else if (write_reg(s, accel_addr, 0x20, power << 4 | 0x07)) {
    snprintf(msg, sizeof msg, "no device at 0x%02x", accel_addr);
  } else if (write_reg(s, mag_addr, 0x00, 0x10) || write_reg(s, mag_addr, 0x01, 0x20)
             || write_reg(s, mag_addr, 0x02, 0x00)) {
    snprintf(msg, sizeof msg, "no device at 0x%02x", mag_addr);
  } else {
    return (jlong)(intptr_t)s;
  }
  if (s->fd >= 0) close(s->fd);
  free(s);
  (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), msg);
  return 0;
}

JNI(jlong, new_1LSM303_1_1SWIG_10), jint a, jint m, jint n, jint p) { return create(env, a, m, n, p); }
JNI(jlong, new_1LSM303_1_1SWIG_11), jint a, jint m, jint n) { return create(env, a, m, n, 4); }
JNI(jlong, new_1LSM303_1_1SWIG_12), jint a, jint m) { return create(env, a, m, 0, 4); }
JNI(jlong, new_1LSM303_1_1SWIG_13), jint a) { return create(env, a, 0x1E, 0, 4); }

JNI(void, delete_1LSM303), jlong ptr) { close(S->fd); free(S); }

// Reads six registers from reg on; non-zero when the transfer fails.
static int read_regs(lsm303 *s, int addr, int reg, unsigned char *buf) {
  unsigned char r = reg;
  return ioctl(s->fd, I2C_SLAVE, addr) < 0 || write(s->fd, &r, 1) != 1 || read(s->fd, buf, 6) != 6;
}

static jshortArray array(JNIEnv *env, short *values) {
  jshortArray a = (*env)->NewShortArray(env, 3);
  (*env)->SetShortArrayRegion(env, a, 0, 3, values);
  return a;
}

// The magnetometer's order is X, Z, Y, each high byte first.
static int coordinates(lsm303 *s) {
  unsigned char b[6];
  if (read_regs(s, s->mag_addr, 0x03, b)) return -1;
  s->coor[X] = b[0] << 8 | b[1];
  s->coor[Z] = b[2] << 8 | b[3];
  s->coor[Y] = b[4] << 8 | b[5];
  return 0;
}

METHOD(jint, getCoordinates) { return coordinates(S); }
METHOD(jshortArray, getRawCoorData) { return array(env, S->coor); }
METHOD(jshort, getCoorX) { return S->coor[X]; }
METHOD(jshort, getCoorY) { return S->coor[Y]; }
METHOD(jshort, getCoorZ) { return S->coor[Z]; }

METHOD(jfloat, getHeading) {
  if (coordinates(S)) return -1;
  float heading = atan2(S->coor[Y], S->coor[X]) * 180 / M_PI;
  return heading < 0 ? heading + 360 : heading;
}

// The accelerometer's order is X, Y, Z, each low byte first; 0x80 makes the address increment.
METHOD(jint, getAcceleration) {
  unsigned char b[6];
  if (read_regs(S, S->accel_addr, 0x28 | 0x80, b)) return -1;
  for (int i = X; i <= Z; i++) S->accel[i] = b[2 * i + 1] << 8 | b[2 * i];
  return 0;
}

METHOD(jshortArray, getRawAccelData) { return array(env, S->accel); }
METHOD(jshort, getAccelX) { return S->accel[X]; }
METHOD(jshort, getAccelY) { return S->accel[Y]; }
METHOD(jshort, getAccelZ) { return S->accel[Z]; }
