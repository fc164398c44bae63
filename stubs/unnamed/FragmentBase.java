// Stand-in for the library base class of DefaultFragmentStub; it has no members.
package unnamed;

public abstract class FragmentBase {
}
