// Stand-in for Firebase's UserAgentPublisher: describes the libraries in use.
package unnamed;

public interface LibraryComponent {
  String getDescription();
}
