/*
 * Empty marker interface: it declares no methods, and TickingCountDownTimer implements it.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

public interface TimerTickListener {
}
