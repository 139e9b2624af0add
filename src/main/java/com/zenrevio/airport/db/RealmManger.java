/*
 * Empty class that declares no fields or methods and holds no state.
 */
package com.zenrevio.airport.db;

public class RealmManger {
}
