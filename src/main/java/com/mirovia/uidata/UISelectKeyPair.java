/*
 * Selection record pairing a UISelectType with an index; defaults None, -1.
 */
package com.mirovia.uidata;

public class UISelectKeyPair {
    public UISelectType type = UISelectType.None;
    public int index = -1;
}
