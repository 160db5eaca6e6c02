-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text not null,
    socname text not null default '',
    status integer not null default 1,
    expiry date,
    cid text not null default 'NA',
    unittype integer not null default 1,
    islvapp text not null default '0',
    rcptbook text not null default 'NA',
    studview text not null default '0',
    grossbasedsaltype text not null default '0',
    variablesalperiod text not null default '-1',
    fixedsaldailywage text not null default 'NA',
    hw2p text not null default '-1',
    varwo text not null default '-1'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text not null
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text not null,
    mobno text,
    password text not null default '',
    status integer not null default 1,
    postname1 text not null default 'NA',
    dashperm integer not null default 0,
    mbid text not null default 'NA',
    loginepoch text,
    gender text not null default 'NA',
    dob text not null default 'NA',
    caste text not null default 'NA',
    adhar text not null default 'NA',
    qualification1 text not null default 'NA',
    add_qual text not null default 'NA'
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer not null,
    privilege text not null
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer not null,
    privilege text not null,
    instid integer not null
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1,
    teacherid serial,
    stafftype1 integer not null default 0,
    slot integer not null default -1,
    employmenttype integer not null default -1,
    joiningdate text not null default 'NA',
    exitdt text not null default 'NA',
    postname text not null default 'NA',
    uanno1 text not null default 'NA',
    esnno1 text not null default 'NA',
    joiningdate1 text not null default 'NA',
    acadmic_exp text not null default 'NA',
    indus_exp text not null default 'NA',
    this_exp text not null default 'NA',
    nconf text not null default 'NA',
    inconf text not null default 'NA',
    npaper text not null default 'NA',
    intpaper text not null default 'NA',
    active_memeber text not null default 'NA',
    passion_mem text not null default 'NA',
    awards text not null default 'NA',
    grossalary text not null default 'NA',
    incrementamt text not null default 'NA',
    grosafterincrement text not null default 'NA',
    incrementpercent text not null default 'NA'
);

-- attendance reports (Faculty_Attendance_rept)

-- a staff member's salary structure at a unit
create table trueguide.tteacherctctbl (
    usrid integer not null,
    instid integer not null,
    status integer not null default 1
);

-- a staff member's day: status 1 present; leave 1 half day, 2 full day of leavetype ('NA': none);
-- pattrn says which half the half day's leave is (1, 2; -1 none); flexible -1: fixed hours
create table trueguide.tacdmemployeeattendencetbl (
    aeaid serial primary key,
    usrid integer not null,
    instid integer not null,
    attdate date not null,
    status integer not null default 0,
    leave integer not null default 0,
    leavetype text not null default 'NA',
    pattrn integer not null default -1,
    flexible integer not null default -1
);

-- the biometric punches of a day's attendance (epoch in seconds)
create table trueguide.tstafftripstbl (
    stid serial primary key,
    aeaid integer not null,
    usrid integer not null,
    instid integer not null,
    epoch bigint not null
);

create table trueguide.tholidays (
    id serial primary key,
    instid integer not null,
    dt date not null,
    dsc text not null default ''
);

-- a unit's work slots: times HH:mm, hrs and grace minutes as the clerk enters them
create table trueguide.tempslottimetbl (
    estid serial primary key,
    instid integer not null,
    intime text not null,
    outtime text not null,
    hrs text not null,
    graceinmntshalfday text not null default '-1',
    graceinmntsfullday text not null default '-1',
    status integer not null default 1
);

-- years (status 2: the latest)
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer not null,
    year text not null,
    status integer not null default 1
);

-- salary periods of a year, fromdt and tilldt as dd-MM-yyyy; lock 1: salary locked
create table trueguide.tsalperiodtbl (
    spid serial primary key,
    instid integer not null,
    batchid integer not null,
    fromdt text not null,
    tilldt text not null,
    ttdays integer not null default 0,
    alias text not null default 'NA',
    lock integer not null default 0
);

create table trueguide.tteacherincrementtbl (
    usrid integer not null,
    fdate text not null default 'NA',
    tdate text not null default 'NA',
    payscale text not null default 'NA',
    incramt text not null default 'NA',
    incrpercen text not null default 'NA'
);

create table trueguide.tleavetypetbl (
    leavetypeid serial primary key,
    leavetype text not null
);

-- leaves allotted to a staff member for a year
create table trueguide.tteacherleavetbl (
    tleaveid serial primary key,
    usrid integer not null,
    instid integer not null,
    batchid integer not null,
    leavetype text not null,
    totalleaves numeric not null default 0
);

-- leave days applied for: status 1 half day, 2 full day; appstat 1 approved
create table trueguide.tleavestattbl (
    usrid integer not null,
    instid integer not null,
    batchid integer not null,
    leavetype text not null,
    status integer not null default 2,
    appstat integer not null default 0
);
