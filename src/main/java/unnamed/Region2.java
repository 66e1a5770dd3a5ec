/*
 * Enumerates two region values, INTL and CHN, carrying no further state.
 */
package unnamed;

public enum Region2 {

    INTL,

    CHN
}
