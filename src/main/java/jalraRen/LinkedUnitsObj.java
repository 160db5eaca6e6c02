package jalraRen;

import java.util.List;

/** The units linked to a main unit under one privilege, as login fills them. */
public class LinkedUnitsObj {

    /**
     * These are raw Lists, so their element types are not checked at compile time.
     */
    public List LinkedInstid;
    public List LinkedInstNames;
    public List LinkedInstCid;
    public List LinkedInstStudView;
    public List LinkedInstRcptBook;
}
