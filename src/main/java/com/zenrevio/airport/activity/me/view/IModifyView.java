/*
 * Declares no methods; the shown modify plugins only store a reference to it.
 */
package com.zenrevio.airport.activity.me.view;

public interface IModifyView {
}
