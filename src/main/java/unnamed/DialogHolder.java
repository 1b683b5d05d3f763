package unnamed;

public abstract class DialogHolder {
  public static final DialogOwner DIALOG_OWNER;

  static {
    // Reading the field makes sure ConfigConstants is initialized first
    int i = ConfigConstants.FLAGS;
    IndexedFactory factory = new IndexedFactory(18);
    // Created once during class initialization and shared by every user.
    DIALOG_OWNER = new DialogOwner(29, factory);
  }
}
