// Stand-in for Permissions4M's @PermissionsRequestSync: the permissions and request codes of a class's synchronous request.
package com.joker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionsRequestSync {
    String[] permission();

    int[] value();
}
