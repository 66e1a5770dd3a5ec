package unnamed;

import java.security.MessageDigest;

/**
 * A key that adds nothing to the digest.
 */
public final class EmptySignature implements Key {
    /**
     * One shared instance serves every use, since the class holds no state.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Does nothing.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        // Fixed text, the same for every use.
        return "EmptySignature";
    }
}
