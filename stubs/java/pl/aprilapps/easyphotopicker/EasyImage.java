// Replacement for EasyImage (easyphotopicker), written from the app's calls: the app only declares a field of
// this type and never calls it, so the class has no members.
package pl.aprilapps.easyphotopicker;

public class EasyImage {
}
