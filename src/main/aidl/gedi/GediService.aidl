// Binder interface of the scanner's decode callback; the build runs Debian's aidl on it.
package gedi;

interface GediService {
}
