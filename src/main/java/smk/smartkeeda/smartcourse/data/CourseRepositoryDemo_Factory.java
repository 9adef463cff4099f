/*
 * Builds CourseRepositoryDemo, which needs no inputs. The factory holds no state, so create
 * returns one shared instance from a lazily initialized holder, while every get returns a new
 * repository.
 */
package smk.smartkeeda.smartcourse.data;

import dagger.internal.Factory;

public final class CourseRepositoryDemo_Factory implements Factory<CourseRepositoryDemo> {
  @Override
  public CourseRepositoryDemo get() {
    return newInstance();
  }

  public static CourseRepositoryDemo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseRepositoryDemo newInstance() {
    return new CourseRepositoryDemo();
  }

  private static final class InstanceHolder {
    static final CourseRepositoryDemo_Factory INSTANCE = new CourseRepositoryDemo_Factory();
  }
}
