/*
 * Reuses the schedule row model under this package, adding no fields.
 */
package a1byte.com.aplus.MOdel.ScheduleModels;

import a1byte.com.aplus.MOdel.AplusModal.ScheduleModals.ScheduleData;

public class Schedule extends ScheduleData {
}
