// Stand-in for a Linux I2C bus and the chips on it, for running without hardware.
// Preloaded with LD_PRELOAD, it serves /dev/i2c-N from the text file $I2C_STANDIN_DIR/i2c-N,
// one register a line, "ADDR REG VALUE" in hex; everything else goes on to libc.
#define _GNU_SOURCE
#include <dlfcn.h>
#include <errno.h>
#include <fcntl.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <linux/i2c-dev.h>

#define REAL(name) ((__typeof__(&name))dlsym(RTLD_NEXT, #name))
#define OURS(fd) ((fd) >= 0 && (fd) < 1024 && bus[fd].file[0])

static struct { char file[256]; int addr, reg; } bus[1024];
static short regs[128][256];  // -1: unset
static char present[128];

static void load(int fd) {
  unsigned a, r, v;
  FILE *f = fopen(bus[fd].file, "r");
  memset(regs, -1, sizeof regs);
  memset(present, 0, sizeof present);
  while (f && fscanf(f, "%x %x %x", &a, &r, &v) == 3) {
    present[a & 127] = 1;
    regs[a & 127][r & 255] = v & 255;
  }
  if (f) fclose(f);
}

int open(const char *path, int flags, ...) {
  mode_t mode = 0;
  if (flags & (O_CREAT | O_TMPFILE)) {
    va_list ap;
    va_start(ap, flags);
    mode = va_arg(ap, int);
    va_end(ap);
  }
  if (strncmp(path, "/dev/i2c-", 9)) return REAL(open)(path, flags, mode);
  char file[256];
  snprintf(file, sizeof file, "%s/i2c-%s", getenv("I2C_STANDIN_DIR"), path + 9);
  if (access(file, F_OK)) { errno = ENOENT; return -1; }
  int fd = REAL(open)("/dev/null", O_RDWR);
  if (fd >= 0 && fd < 1024) strcpy(bus[fd].file, file);
  return fd;
}

int close(int fd) {
  if (OURS(fd)) bus[fd].file[0] = 0;
  return REAL(close)(fd);
}

int ioctl(int fd, unsigned long request, ...) {
  va_list ap;
  va_start(ap, request);
  void *arg = va_arg(ap, void *);
  va_end(ap);
  if (!OURS(fd) || request != I2C_SLAVE) return REAL(ioctl)(fd, request, arg);
  bus[fd].addr = (long)arg & 127;
  return 0;
}

// A write's first byte picks the register; further bytes are stored from there and saved.
ssize_t write(int fd, const void *data, size_t n) {
  if (!OURS(fd)) return REAL(write)(fd, data, n);
  const unsigned char *b = data;
  int a = bus[fd].addr;
  load(fd);
  if (!present[a]) { errno = ENXIO; return -1; }
  if (n == 0) return 0;
  bus[fd].reg = b[0] & 0x7f;
  for (size_t i = 1; i < n; i++) regs[a][(bus[fd].reg + i - 1) & 255] = b[i];
  if (n > 1) {
    FILE *f = fopen(bus[fd].file, "w");
    for (int x = 0; x < 128; x++)
      for (int r = 0; r < 256; r++)
        if (regs[x][r] >= 0) fprintf(f, "%02x %02x %02x\n", x, r, regs[x][r]);
    fclose(f);
  }
  return n;
}

ssize_t read(int fd, void *data, size_t n) {
  if (!OURS(fd)) return REAL(read)(fd, data, n);
  unsigned char *b = data;
  int a = bus[fd].addr;
  load(fd);
  if (!present[a]) { errno = ENXIO; return -1; }
  for (size_t i = 0; i < n; i++) {
    short v = regs[a][(bus[fd].reg + i) & 255];
    b[i] = v < 0 ? 0 : v;
  }
  return n;
}
