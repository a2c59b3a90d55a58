package talnovan.inter;

/* Only the manual driver TestVod names it. */
public interface AMDVod {
}
