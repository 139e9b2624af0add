// Stand-in for AMap search's GeocodeResult (the tree only receives it in an empty callback).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
