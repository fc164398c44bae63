// Stand-in for DataStore's shaded protobuf GeneratedMessageLite: only the MethodToInvoke constants.
package androidx.datastore.preferences.protobuf;

public abstract class GeneratedMessageLite {
  public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
  }
}
