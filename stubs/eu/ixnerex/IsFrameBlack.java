// Stand-in for the computer-vision library's IsFrameBlack (the maker's native library, not served).
package eu.ixnerex;

public enum IsFrameBlack {
    Black,
    NotBlack,
    Error
}
