/*
 * Immutable composite key over an API, its options and a tag, meant for hash-based maps and sets.
 * Two keys are equal when each of the three parts matches under ObjectEquality.equal.
 */
package unnamed;

import java.util.Arrays;

public final class ApiKey<O extends ApiOptions>
{
  public final int hash;
  public final Api<O> api;
  public final O options;
  public final String tag;

  public ApiKey(Api<O> apiVal, O optionsVal, String apiTag)
  {
    api = apiVal;
    options = optionsVal;
    tag = apiTag;
    // Computed once because every field is final; Arrays.hashCode covers the same three parts that
    // equals compares.
    hash = Arrays.hashCode( new Object[] {apiVal, optionsVal, apiTag });
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == null)
    {
      return false;
    }
    if (obj == this)
    {
      return true;
    }
    if (!(obj instanceof ApiKey))
    {
      return false;
    }

    ApiKey<?> otherKey = (ApiKey<?>) obj;
    return ObjectEquality.equal(api, otherKey.api)
        && ObjectEquality.equal(options, otherKey.options)
        && ObjectEquality.equal(tag, otherKey.tag);
  }

  @Override
  public final int hashCode()
  {
    return hash;
  }
}
