// Stand-in for firebase-common's LibraryVersionComponent.fromContext factory: reads the library
// version from the Context through the extractor and registers it under the name.
package unnamed;

import android.content.Context;

public final class ComponentRegistration implements ComponentFactory<Context> {
    public final String name;
    public final ComponentFactory<Context> extractor;

    public ComponentRegistration(String name, ComponentFactory<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public Object create(Context context) {
        Object version = extractor.create(context);
        return new ApiKeyRequest(name, version == null ? null : version.toString());
    }
}
