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
