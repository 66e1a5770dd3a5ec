/*
 * Abstract BaseAdapter fixed to NrItem elements, adding no members.
 */
package unnamed;

public abstract class NrBaseAdapter extends BaseAdapter<NrItem> {
}
