/*
 * Declares the hook that injects dependencies into a CourseMainActivity instance.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture;

public interface CourseMainActivity_GeneratedInjector {
  void injectCourseMainActivity(CourseMainActivity courseMainActivity);
}
