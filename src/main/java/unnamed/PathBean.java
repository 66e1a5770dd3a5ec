package unnamed;

public class PathBean {
    /**
     * The string fields start empty rather than null; category does not.
     */
    public String name = "";
    public String path = "";
    public String cacheDir = "";
    public String packageName = "";
    public String cacheJunkDesc = "";
    public String cleanPath = "";
    public String category;
    public boolean isChecked;
    public boolean isDeep;
    public long size;
    public int type;
    /** Cache rule fields (CacheScanTask): label and its table reference, the rule's root and folder
     *  ids and sub path, the name pattern, and hidden entries. */
    public String label;
    public String labelRef;
    public String rootId;
    public String folderId;
    public String subPath;
    public String pattern;
    public boolean isPattern;
    public boolean hidden;

    @Override
    public String toString() {
        // Only cacheJunkDesc, cleanPath, size and isDeep are printed.
        StringBuilder stringBuilder = new StringBuilder("PathBean{cacheJunkDesc='");
        StringUtils.appendField(stringBuilder, this.cacheJunkDesc, '\'', ", cleanPath='");
        StringUtils.appendField(stringBuilder, this.cleanPath, '\'', ", size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", isDeep=");
        stringBuilder.append(this.isDeep);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
