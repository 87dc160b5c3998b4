/*
 * Maps a step's result to the next future for a ProgramRunner, with kind choosing the step. Kind 0
 * takes a Boolean: false logs event 1003 and completes at once with
 * RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID, while true starts runProgram(0). Any other kind takes a
 * ProgramRequest and sends it through the runner's SignedRequestSender. Request kind 2 sends the
 * key and payload, kind 3 also sends the header, and other kinds log and yield null.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultFutureMapper implements FutureFunction {
  public final int kind;
  public final ProgramRunner programTask;

  public ResultFutureMapper(ProgramRunner remoteProgramTask, int m) {
    this.kind = m;
    this.programTask = remoteProgramTask;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    int m = this.kind;
    ProgramRunner remoteProgramTask = this.programTask;
    switch (m) {
      case 0:
        // A null input throws NullPointerException on unboxing.
        if (!((Boolean) input).booleanValue()) {
          remoteProgramTask.eventLogger.log(1003);
          return Checks.immediateFuture(ProgramResultCode.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
        }

        return remoteProgramTask.runProgram(0);
      default:
        ProgramRequest request = (ProgramRequest) input;

        ListenableFuture resultFuture;
        SignedRequestSender sender = remoteProgramTask.requestSender;

          if (request.getKind() == 2) {
              resultFuture = sender.send(request.getKey(), request.getPayload().toByteArray());
          } else if (request.getKind() == 3) {
              resultFuture =
                      sender.sendWithKeys(
                              request.getKey(), request.getHeader().toByteArray(),
                              request.getPayload().toByteArray());
          } else {
              Logger3.e("Unreachable");
              resultFuture = null;
          }
          return resultFuture;

    }
  }
}
