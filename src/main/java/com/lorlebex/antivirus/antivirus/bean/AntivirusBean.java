/*
 * Holds one row of antivirus scan data: package and app name, an image value, size, type, score,
 * virus name, status and up/down strings, and display flags. Extending LitePal's DataSupport lets
 * instances be saved to and queried from the app's SQLite database, with fields mapped to columns.
 * The class has no logic beyond plain getters and setters, so callers must keep the fields
 * consistent with each other; nothing here links score, hasVirus or type.
 */
package com.lorlebex.antivirus.antivirus.bean;

import org.litepal.crud.DataSupport;

public class AntivirusBean extends DataSupport{
    /**
     * VIRUS and OTHER are named values meant for type, but setType accepts any int without
     * checking against them.
     */
    public static final int VIRUS = 1;
    public static final int OTHER = 2;

    /**
     * These three flags are public and also have accessors, so writes through either path change
     * the same field.
     */
    public boolean selected, isVirusLast, hasTop;
    /**
     * The three names start as "", so their getters return non-null until a caller sets null; the
     * strings declared below start as null.
     */
    private String PackageName = "",AppName = "", virusName = "";
    private int image;
    private long size;
    /**
     * The spelling backgroudn is carried through its getter and setter, so any rename must change
     * all three together.
     */
    private int type, score, backgroudn;
    private String statusShort, statusDetail, up, down;
    private boolean isStartAnimation, hasVirus;

    /**
     * For a boolean field, the accessor name drops "is", so the property is exposed as
     * startAnimation.
     */
    public boolean isStartAnimation() {
        return isStartAnimation;
    }

    public void setStartAnimation(boolean startAnimation) {
        isStartAnimation = startAnimation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVirusLast() {
        return isVirusLast;
    }

    public void setVirusLast(boolean virusLast) {
        isVirusLast = virusLast;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getBackgroudn() {
        return backgroudn;
    }

    public void setBackgroudn(int backgroudn) {
        this.backgroudn = backgroudn;
    }

    public String getStatusShort() {
        return statusShort;
    }

    public void setStatusShort(String statusShort) {
        this.statusShort = statusShort;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasTop() {
        return hasTop;
    }

    public void setHasTop(boolean hasTop) {
        this.hasTop = hasTop;
    }

    public boolean isHasVirus() {
        return hasVirus;
    }

    public void setHasVirus(boolean hasVirus) {
        this.hasVirus = hasVirus;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

}
