package pelridor;

import static org.junit.Assert.*;
import static pelridor.javaupm_lsm303.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class LSM303Test {
  // Writes the stand-in's file for bus n, one register a line.
  static Path bus(int n, String lines) throws Exception {
    Path dir = Files.createDirectories(Path.of(System.getenv("I2C_STANDIN_DIR")));
    // writeString replaces the whole file, so each call sets the bus's full register state.
    return Files.writeString(dir.resolve("i2c-" + n), lines);
  }

  // Opens a sensor on bus n, whose file then holds only the given registers.
  static LSM303 sensor(int n, String lines) throws Exception {
    // Opening fails without address 0x19, so the file first holds entries for both devices; the
    // later rewrite leaves only the test's registers.
    bus(n, "19 20 00\n1e 02 00\n");
    LSM303 sensor = new LSM303(LSM303_ACC, LSM303_MAG, n);
    bus(n, lines);
    return sensor;
  }

  @Test
  public void constantsHoldTheDatasheetValues() {
    assertArrayEquals(new int[] {0x1E, 0x19, 0x20, 0x21, 0x22, 0x23, 0x24, 0, 1, 2, 3,
        0x28, 0x29, 0x2A, 0x2B, 0x2C, 0x2D, 0, 1, 2},
        new int[] {LSM303_MAG, LSM303_ACC, CTRL_REG1_A, CTRL_REG2_A, CTRL_REG3_A, CTRL_REG4_A,
        CTRL_REG5_A, CRA_REG_M, CRB_REG_M, MR_REG_M, OUT_X_H_M, OUT_X_L_A, OUT_X_H_A, OUT_Y_L_A,
        OUT_Y_H_A, OUT_Z_L_A, OUT_Z_H_A, X, Y, Z});
  }

  @Test
  public void openingConfiguresBothDevices() throws Exception {
    Path file = bus(1, "19 20 00\n1e 02 03\n");
    // The fourth argument 5 gives CTRL_REG1_A 0x57, while the one-argument constructor below uses
    // bus 0 and gives 0x47.
    new LSM303(LSM303_ACC, LSM303_MAG, 1, 5).delete();
    assertEquals("19 20 57\n1e 00 10\n1e 01 20\n1e 02 00\n", Files.readString(file));
    file = bus(0, "19 20 00\n1e 02 03\n");
    new LSM303(LSM303_ACC).delete();
    assertEquals("19 20 47\n1e 00 10\n1e 01 20\n1e 02 00\n", Files.readString(file));
  }

  @Test
  public void openingFailsWithoutBusOrDevice() throws Exception {
    // Bus 9 has no file, and bus 2 lacks address 0x19.
    bus(2, "1e 02 00\n");
    for (int n : new int[] {9, 2}) {
      try {
        new LSM303(LSM303_ACC, LSM303_MAG, n);
        fail();
      } catch (RuntimeException e) {
        assertEquals(n == 9 ? "cannot open /dev/i2c-9" : "no device at 0x19", e.getMessage());
      }
    }
  }

  @Test
  public void deleteTwiceIsHarmless() throws Exception {
    LSM303 sensor = sensor(3, "");
    sensor.delete();
    sensor.delete();
  }

  @Test
  public void magnetometerReadsXZY() throws Exception {
    // X is 0x0102 = 258, Z from 05 and 06 is 0xfffe = -2, and Y is 3 because the absent 07 reads
    // 0; the array holds X, Y, Z.
    LSM303 sensor = sensor(4, "1e 03 01\n1e 04 02\n1e 05 ff\n1e 06 fe\n1e 08 03\n");
    assertEquals(0, sensor.getCoordinates());
    assertArrayEquals(new short[] {258, 3, -2}, sensor.getRawCoorData());
    // Without address 0x1e the read returns nonzero, yet getCoorX keeps the last value.
    bus(4, "19 20 00\n");
    assertNotEquals(0, sensor.getCoordinates());
    assertEquals(258, sensor.getCoorX());
    sensor.delete();
  }

  @Test
  public void headingInDegrees() throws Exception {
    LSM303 sensor = sensor(5, "");
    // Rows are x, y and expected degrees, matching atan2(y, x) moved into 0 to 360: atan2(-100, 0)
    // is -90, giving 270.
    for (int[] c : new int[][] {{100, 0, 0}, {0, -100, 270}, {-100, 100, 135}}) {
      bus(5, String.format("1e 03 %02x\n1e 04 %02x\n1e 07 %02x\n1e 08 %02x\n",
          c[0] >> 8 & 255, c[0] & 255, c[1] >> 8 & 255, c[1] & 255));
      assertEquals(c[2], sensor.getHeading(), 0.001);
    }
    bus(5, "19 20 00\n");
    assertEquals(-1, sensor.getHeading(), 0);
    sensor.delete();
  }

  @Test
  public void accelerometerReadsXYZ() throws Exception {
    // Low byte comes first here: 0x0102 = 258, then 3 with 2b absent, then 0xfffe = -2.
    LSM303 sensor = sensor(6, "19 28 02\n19 29 01\n19 2a 03\n19 2c fe\n19 2d ff\n");
    assertEquals(0, sensor.getAcceleration());
    assertArrayEquals(new short[] {258, 3, -2}, sensor.getRawAccelData());
    bus(6, "1e 02 00\n");
    assertNotEquals(0, sensor.getAcceleration());
    sensor.delete();
  }
}
