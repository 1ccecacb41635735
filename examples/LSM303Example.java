// Opens the LSM303 and prints five readings, half a second apart.
import pelridor.LSM303;
import pelridor.javaupm_lsm303;

/**
 * Opens bus 0 with default settings, then each pass reads heading and acceleration before printing
 * the stored axis values from the getters; a heading of -1 marks a failed read, and delete ends
 * use.
 */
public class LSM303Example {
  public static void main(String[] args) throws InterruptedException {
    LSM303 sensor = new LSM303(javaupm_lsm303.LSM303_ACC);
    for (int i = 0; i < 5; i++) {
      float heading = sensor.getHeading();
      sensor.getAcceleration();
      System.out.printf("heading %.1f, magnetometer %d %d %d, accelerometer %d %d %d%n", heading,
          sensor.getCoorX(), sensor.getCoorY(), sensor.getCoorZ(),
          sensor.getAccelX(), sensor.getAccelY(), sensor.getAccelZ());
      Thread.sleep(500);
    }
    sensor.delete();
  }
}
