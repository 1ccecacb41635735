/*
 * Empty class whose only content is the inherited native-backed constants.
 */
package pelridor;

public class javaupm_lsm303 implements javaupm_lsm303Constants {
}
