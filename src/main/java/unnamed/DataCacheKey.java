/*
 * Cache key that combines a source key with a signature key. Equality, hashing and digest output
 * all depend on both parts.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The source is written to the digest before the signature; swapping the two gives a different
    // digest.
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = sourceKey.hashCode();
    // For example, hashes 2 and 5 give 31 * 2 + 5 = 67.
    result = 31 * result + signature.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "DataCacheKey{"
        + "sourceKey=" + sourceKey
        + ", signature=" + signature
        + '}';
  }
}
