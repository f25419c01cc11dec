/*
 * Checked exception ParamsBuilder.toMap throws for a null source or a field it cannot read.
 */
package unnamed;

public class ParamsException extends Exception {
    public ParamsException(String message, Throwable cause) {
        super(message, cause);
    }
}
