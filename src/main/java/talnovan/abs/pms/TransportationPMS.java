package talnovan.abs.pms;

/* Only the manual driver EASTest.testdemo creates it. */
public class TransportationPMS {
}
