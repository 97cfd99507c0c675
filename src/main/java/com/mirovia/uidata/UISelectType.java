/*
 * Values for UISelectKeyPair.type, where None is the default.
 */
package com.mirovia.uidata;

public enum  UISelectType {
    None,
    Image,
    Video,
    Text,
    Subtitle,
    Express,
    Audio,
}
