// Stand-in for AMap's MyLocationStyle: the look of the my-location layer (the tree only declares fields of it).
package com.amap.api.maps.model;

public class MyLocationStyle {
}
