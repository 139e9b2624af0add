/*
 * Declares an empty type with no fields or methods, so an instance carries only its type.
 */
package com.zenrevio.airport.activity.community;

public class CommunityRefreshEvent {
}
