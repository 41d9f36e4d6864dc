/*
 * Holds a flag that is null until setFlag() makes it true and becomes null again after clearFlag()
 * or resetFlag(), which do the same thing. Nothing here ever stores false.
 */
package eu.ixnerex.brasterandroid.session2;

/**
 * FlagHolder stores one nullable Boolean flag.
 */
public class FlagHolder {
    private Boolean flag;

    public void clearFlag() {
        this.flag = (Boolean)null;
    }

    public Boolean getFlag() {
        return this.flag;
    }

    public void resetFlag() {
        this.clearFlag();
    }

    public void setFlag() {
        this.flag = true;
    }

}
