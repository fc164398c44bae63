// Stand-in for Facebook's login callback.
package unnamed;

public interface LoginCallback<T> {
  void onSuccess(T result);

  void onCancel();

  void onError(LoginError error);
}
