/*
 * Wraps PropertyValuesHolder.ofObject so that a PointF property animates along a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PathAnimations {
    static PropertyValuesHolder createPathHolder(Property<?, PointF> property, Path path) {
        // With no converter, the points sampled from the path are fed to the property unchanged.
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
