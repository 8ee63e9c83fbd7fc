package unnamed

/**
 * A function that takes 11 arguments.
 *
 * @param P1 the type of parameter 1.
 * @param P2 the type of parameter 2.
 * @param P3 the type of parameter 3.
 * @param P4 the type of parameter 4.
 * @param P5 the type of parameter 5.
 * @param P6 the type of parameter 6.
 * @param P7 the type of parameter 7.
 * @param P8 the type of parameter 8.
 * @param P9 the type of parameter 9.
 * @param P10 the type of parameter 10.
 * @param P11 the type of parameter 11.
 * @param R the type of the return value.
 */
interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Invocable<R>
