/*
 * Reuses the shared status model under this package, adding no fields.
 */
package a1byte.com.aplus.MOdel.AplusModal.ScheduleModals;

public class Status extends a1byte.com.aplus.MOdel.StatusModels.Status {
}
