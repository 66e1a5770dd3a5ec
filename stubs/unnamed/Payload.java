// Stand-in for FlexibleAdapter's Payload: why an item range was notified.
package unnamed;

public enum Payload {
    CHANGE, EXPANDED, COLLAPSED, ADD_SUB_ITEM, REM_SUB_ITEM
}
