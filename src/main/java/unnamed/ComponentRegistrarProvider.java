/*
 * Gets the component list from a registrar; REGISTRAR does this by calling the registrar's own
 * getComponents.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
  List<RegisteredComponent<?>> getComponents(ComponentRegistrar registrar);

  ComponentRegistrarProvider REGISTRAR = ComponentRegistrar::getComponents;
}
