package com.lansara.core.ads.enums;

/**
 * Where a banner or native ad sits. random must stay first: the ads pick from index 1 up.
 */
public enum EnumAdPosition {
    random, top, center, bottom
}
